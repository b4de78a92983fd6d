/*
 * Fetches one ad module's configuration by POSTing an encoded JSON body to a URL taken from the
 * cached ads_sdk config, and reports either a parsed AdResponse or an error string to a single
 * ResultListener. The constructor resolves the URL into a static field shared by all instances,
 * and send fails at once through the listener if no URL was found. Set the module ID and the
 * listener before send, since both the body and the result use them. OkHttp delivers the outcome
 * to onFailure or onResponse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.midp.ads.AdLog;
import com.midp.ads.AdsConfigCache;
import com.midp.fwk.utils.HeaderFactory;
import com.midp.fwk.utils.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求广告配置的请求
 *
 */
class AdsConfigRequest implements Callback {
    private int moduleId;
    private Context context;
    private ResultListener listener;
    /**
     * Static and filled only once a non-empty url is found; later instances then skip the config
     * lookup.
     */
    private static String requestUrl;

    AdsConfigRequest(Context context) {
        this.context = context;
        // Once a URL is known the cached config is not read again, so later changes to it are not
        // picked up.
        if (!TextUtils.isEmpty(requestUrl)) {
            return;


        }
        JSONObject config= AdsConfigCache.getConfig(context);
        JSONObject ads_sdk_json = null;
        if (config != null && config.has("ads_sdk")) {
            ads_sdk_json = config.optJSONObject("ads_sdk");
        }
        String message;
        if (ads_sdk_json == null) {
            // The two messages tell a missing ads_sdk object apart from an ads_sdk object that has
            // no url.
            message ="loss Json Config:ads_sdk";
        } else {
            String url = ads_sdk_json.optString("url", "");
            if(TextUtils.isEmpty(url)){
                message= "loss Json Config:->ads_sdk";
            }else{
                requestUrl=url;
                message= "URL:->"+requestUrl;
            }
        }
        Logger.i("AdsAPI",message);
    }

    private void notifyResult(AdResponse resp, String error) {
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onResult(resp, error);
        }
    }

    interface ResultListener {
        void onResult(AdResponse resp, String error);
    }

    private String buildRequestBody() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("module_id", moduleId);
            // A JSONException here is only printed, so the body may lack fields rather than the
            // request failing.
            requestJson.put("basic", HeaderFactory.buildBasic(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestText = requestJson.toString();
        AdLog.logTagged("AdsAPI","request:",requestText);
        try {
            // If encoding throws, the plain JSON text is sent instead.
            return StringCodec.encode(requestText, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return requestText;
        }
    }

    AdsConfigRequest setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    AdsConfigRequest setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    protected void send() {
        if (TextUtils.isEmpty(requestUrl)) {
            notifyResult(null, "loss Json Config:ads_sdk");
            return;
        }
        String body = buildRequestBody();
        RequestBody params = HeaderFactory.buildBody(body);
        Headers headers = HeaderFactory.buildHeaders(body, true);
        AdLog.logTagged("AdsAPI","headers:",headers.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl).addHeader("Content-Type", "application/x-www-form-urlencoded").headers(headers);
        Request request = builder.post(params).build();
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // enqueue runs the call asynchronously, and the result comes back to this object's
        // onFailure or onResponse.
        client.newCall(request).enqueue(this);

    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyResult(null, "onFailure");
        AdLog.logTagged("AdsAPI","Request Failure:",e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Quote characters are removed from the raw body before it is decoded.
        String data = response.body().string().replace("\"", "");
        try {
            // If decoding fails, the quote-stripped raw text is kept and parsed as it is.
            data = StringCodec.decode(data, "UTF-8");
            AdLog.logTagged("AdsAPI","onResponse:",data);
        } catch (Exception e) {
            e.printStackTrace();

        }
        AdLog.logTagged("AdsAPI","onResponse:","[mId:"+moduleId,"]data:",TextUtils.isEmpty(data)?"null":data);

        try {

            JSONObject resp = new JSONObject();//为了防止空指针

            String response_error = "";

            if (!TextUtils.isEmpty(data)) {
                resp = new JSONObject(data);
                // Any response that carries response_data counts as success, whatever its status;
                // the AdResponse is marked as not cached.
                if (resp.has("response_data")) {//数据正常
                    AdResponse adResp = AdResponse.parse(moduleId, resp);
                    adResp.setCached(false);
                    notifyResult(adResp, "");
                    return;
                }
                String status = resp.optString("status");
                String error = resp.optString("error");
                int error_code = resp.optInt("error_code", 0);
                AdLog.logTagged("AdsAPI","onResponse:","[mId:"+moduleId,"]:errorCode:"+error_code,",error:",error,",status:",status);
                // For example, error_code 5 with error x and status fail gives
                // errorCode:5,error:x,status:fail.
                response_error = "errorCode:" + error_code +",error:"+ error + ",status:"+status;
            }else{
                response_error="orders is null";
            }
            notifyResult(null, response_error);
        }catch (JSONException e){
            e.printStackTrace();
            // Text that is not valid JSON is reported with the exception message and a null
            // response.
            notifyResult(null, "onResponse error:"+e.getMessage());
        }
    }

}
