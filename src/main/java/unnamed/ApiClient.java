/*
 * Encodes the JSON text with StringCodec and builds the headers and body from the encoded text via
 * HeaderFactory. It posts synchronously on one shared OkHttp client, then decodes the answer and
 * keeps it only when its "status" is "success". Every failure, from an empty url to any exception,
 * yields null.
 */
package unnamed;

import com.midp.fwk.utils.HeaderFactory;
import com.midp.fwk.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts an encoded JSON body to the back-end and reads the encoded answer.
 */
public class ApiClient {

    /**
     * One client serves all calls, with 30 second connect and read timeouts.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * @return the decoded answer when its status is "success", else null
     */
    public String post(String url, String json) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            String body = StringCodec.encode(json, "UTF-8");
            Request request = new Request.Builder().url(url)
                    .headers(HeaderFactory.createHeaders(body, true))
                    .post(HeaderFactory.createBody(body))
                    .build();
            // execute() blocks the calling thread until an answer or a timeout. Try-with-resources
            // closes the response on every path.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                String answer = StringCodec.decode(response.body().string().replace("\"", ""), "UTF-8");
                return "success".equals(new JSONObject(answer).optString("status")) ? answer : null;
            }
        } catch (IOException | JSONException e) {
            LogUtils.warn("ApiClient", url, ": ", e.getMessage());
            return null;
        } catch (Exception e) {
            LogUtils.warn("ApiClient", url, ": ", e);
            return null;
        }
    }
}
