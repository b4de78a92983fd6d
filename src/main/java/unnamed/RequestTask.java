/*
 * Base for JSON POST requests that are answered from a time-limited cache when possible and
 * otherwise sent with OkHttp, with retries. execute hands the task to TaskExecutor. run checks the
 * parameters and tries the cache, then sendRequest builds an encrypted body from the shared header
 * params plus subclass fields and enqueues the call with this object as its callback. onResponse
 * decrypts and parses the reply, caches and delivers successes, and sends every failure to
 * handleError, which re-runs the whole task until maxRetries is used up.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.midp.fwk.utils.FileUtils;
import com.midp.fwk.utils.HeaderFactory;
import com.midp.fwk.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestTask<T> implements Runnable, Callback {

    /**
     * Used in place of url on every attempt after the first, as long as retries are on and it is
     * not empty.
     */
    String backupUrl;
    boolean cacheEnabled = true;
    String url;
    boolean retryOnFailure = true;

    /**
     * Per-request timeouts in milliseconds. Zero keeps the 30-second defaults set in sendRequest.
     */
    long connectTimeout;
    long writeTimeout;
    long readTimeout;

    /**
     * Defaults to 0, so unless it is set, handleError passes the first error straight to the
     * listener.
     */
    int maxRetries;
    /**
     * Cache lifetime in milliseconds: 28800000 ms is 8 hours. Zero or less skips the cache lookup
     * in run.
     */
    long cacheDuration = 28800000;
    /**
     * Counts re-executions and is never reset, so one instance retries at most maxRetries times in
     * its life.
     */
    private int retryCount;

    public RequestTask(Context context) {
        // RequestManager must be initialised before initCache reads its shared cache and params.
        RequestManager.init(context);
        initCache();
    }

    /**
     * Entries are looked up by the concrete subclass together with the key.
     */
    protected String readCache(String key) {
        return cache.get(getClass(), key);
    }

    public RequestTask setListener(ResponseListener<T> listener) {
        this.listener = listener;
        return this;
    }

    protected void writeCache(String key, String value) {
        cache.put(getClass(), key, value);
    }

    /**
     * Returns the cached response if it is younger than the given duration, reading it
     * from disk into memory when it is not in memory yet.
     */
    private T loadFromCache(long cacheDuration) {
        // An empty cache key turns caching off for this request.
        String key = getCacheKey();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        JSONObject jsonObject;
        String data = readCache(key);
        // On a memory miss the entry is read from the file named after the key in the cache
        // directory, then copied into memory for the next lookup.
        if (TextUtils.isEmpty(data)) {
            String cacheDir = getCacheDirectory();
            if (!TextUtils.isEmpty(cacheDir)) {
                data = FileUtils.readString(cacheDir, key, true);
                writeCache(key, data);
            } else {
                return null;
            }
        }
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            jsonObject = new JSONObject(data);
            long lastTime = jsonObject.optLong("cache_create_time");
            long currentTime = System.currentTimeMillis();

            // The age is taken as an absolute value, so a timestamp in the future still counts. An
            // entry created at 1000 and read at 5000 is 4000 ms old and valid for an 8-hour
            // lifetime.
            boolean isValid = Math.abs(currentTime - lastTime) < cacheDuration;
            if (isValid) {
                // Cache hits go through the same parseResponse as network replies, with the extra
                // cache_create_time field present.
                return parseResponse(jsonObject);
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



    String getCacheDirectory() {
        String path = CachePaths.getCacheDir(RequestManager.getInstance().context);
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        String subDirectory = getSubDirectory();
        if (TextUtils.isEmpty(subDirectory)) {
            return "";
        }

        // Joined as base path + subdirectory + separator, with nothing added between the first
        // two. An empty part returns "", which turns disk caching off.
        return path + subDirectory + File.separator;
    }

    void handleError(int code, String msg) {
        // A retry re-runs the whole task on the executor: the parameter check, the cache lookup
        // and a new request, which goes to backupUrl when one is set.
        if (retryOnFailure && retryCount < maxRetries) {
            retryCount++;
            execute();
        } else if (listener != null) {
            // The listener hears an error only after retries are used up, or at once when
            // retryOnFailure is false.
            listener.onError(code, msg);
        }
    }

    void deliver(T result, boolean readFromCache) {

        if (listener != null) {
            listener.onSuccess(result, readFromCache);
        }
    }

    Interceptor interceptor;

    public abstract T parseResponse(JSONObject jsonObject);

    public abstract void addExtraParams(JSONObject object);

    public abstract String getSubDirectory();

    public abstract String getCacheKey();

    public abstract boolean isParamValid();

    /**
     * Callbacks run on the thread that produced the result: the thread running run() for cache
     * hits and invalid parameters, and OkHttp's callback thread for network results.
     */
    public interface ResponseListener<T> {

        public void onSuccess(T response, boolean fromCache);

        public void onError(int code, String errorMsg);
    }

    public void execute() {
        TaskExecutor.execute(this);
    }

    private String getErrorMessage(JSONObject jsonObject) {
        String errorMessage = null;
        if (jsonObject == null) {
            return "";
        }
        errorMessage = jsonObject.optString("error");
        return errorMessage;
    }

    private void saveToCache(JSONObject json) {
        if (cacheEnabled == false) {
            return;
        }
        String jsonData = "";
        String key = "";
        try {
            // The timestamp is written into the response object itself, so the cached copy carries
            // its own creation time for loadFromCache to check.
            json.put("cache_create_time", System.currentTimeMillis());
            key = getCacheKey();
            jsonData = json.toString();
            String cacheDirectory = getCacheDirectory();
            // Both the directory and the key must be non-empty, or nothing is stored, in memory
            // included.
            if (TextUtils.isEmpty(cacheDirectory)) {
                return;
            }
            if (TextUtils.isEmpty(key)) {
                return;
            }
            writeCache(key, jsonData);
            // The entry is stored in memory and on disk, so it also survives a restart.
            FileUtils.writeString(cacheDirectory, key, jsonData, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Bundle params;
    ResponseListener<T> listener;
    RequestCache cache;

    private void sendRequest() {
        // The device header object is extended with this task's copy of the shared params and
        // placed under "basic". Subclass fields are then added at the top level by addExtraParams.
        JSONObject headerJson = HeaderFactory.createParams(RequestManager.getInstance().context);
        Iterator<String> iterator = params.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            try {
                headerJson.put(key, params.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("basic", headerJson);
            addExtraParams(json);
            LogUtils.debug("RequestAPI", "start request:" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        try {
            // If encryption throws, the plain JSON text is sent as the body.
            data = CryptoUtils.encrypt(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Headers headers = HeaderFactory.createHeaders(data, true);
        RequestBody body = HeaderFactory.createBody(data);

        Request.Builder request = new Request.Builder();
        String url = getRequestUrl();
        // A missing URL ends the task with code 1 straight away, without going through the retry
        // logic.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(1, "Url cannot is null！");
            }
            return;
        }
        request.url(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .headers(headers);

        Request okhttpRequest = request.post(body).build();
        // Each request builds its own client with 30-second timeouts, which the timeout fields
        // replace when they are positive.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnFailure);
        if(interceptor!=null){
            builder.addInterceptor(interceptor);
        }
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        OkHttpClient client = builder.build();
        Call call = client.newCall(okhttpRequest);
        call.enqueue(this);
    }

    /**
     * note : init header params and cache
     */
    private void initCache() {
        cache = RequestManager.getInstance().getCache();
        // Cloning gives each task its own Bundle, so adding params to one task does not change the
        // shared defaults.
        params = (Bundle) cache.getParams().clone();
    }

    /**
     * Uses the backup url, when one is set, for retries.
     */
    private String getRequestUrl() {
        String url = this.url;
        // With retryCount 1 and an empty backupUrl the primary url is used again; with backupUrl
        // set, that URL is used instead.
        if (retryOnFailure && retryCount > 0) {
            url = TextUtils.isEmpty(backupUrl) ? this.url : backupUrl;
        }
        return url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Network failures are reported as code 1.
        handleError(1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String data = response.body().string();
        data = data.replace("\"", "");
        try {
            if (!TextUtils.isEmpty(data)) {
                // If decryption throws, the quote-stripped text is parsed as it is.
                data = CryptoUtils.decrypt(data, "UTF-8");
            } else {
                data = "";
            }
            LogUtils.debug("RequestAPI", "onResponse:" + data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("RequestAPI", "返回网络数据:" + (TextUtils.isEmpty(data) ? "null" : data));
        try {
            // Code 2 means an empty or unparseable reply. Code 3 means a status other than
            // "success" (any letter case), with the server's "error" text when it sent one.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                String status = jsonObject.optString("status");
                String error = getErrorMessage(jsonObject);
                if ("success".equalsIgnoreCase(status)) {
                    // The reply is cached before it is parsed, so the stored copy already holds
                    // cache_create_time.
                    saveToCache(jsonObject);
                    T result = parseResponse(jsonObject);
                    LogUtils.debug("RequestAPI", "onRespons():success");
                    deliver(result, false);
                } else {
                    LogUtils.debug("RequestAPI", "onResponse():data status no success");
                    handleError(3, TextUtils.isEmpty(error) ? "data status no success" : error);
                }
            } else {
                LogUtils.debug("RequestAPI", "onResponse():data status no success");
                handleError(2, "data is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.error("RequestAPI", "onResponse()：" + e.getMessage());
            handleError(2, e.getMessage());
        }
    }

    @Override
    public void run() {
        // Invalid parameters give code 4 and still go through handleError, so they are retried
        // like any other failure.
        if (!isParamValid()) {
            IllegalArgumentException exception = new IllegalArgumentException("Id cannot 0 or Ids is null");
            exception.printStackTrace();
            handleError(4, exception.getMessage());
            return;
        }
        if (cacheDuration > 0) {
            // A fresh cache hit is delivered with fromCache true, and no network request is made.
            T result = loadFromCache(cacheDuration);
            if (result != null) {
                deliver(result, true);
                return;
            }
        }

        sendRequest();
    }

}
