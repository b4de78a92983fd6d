package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Static helper that reads a GET response body into a string; every failure becomes null instead
 * of an exception.
 */
public class HttpFetcher {

    /**
     * Returns the response body of the specified http url.
     *
     * @param url the http url
     * @return the response body, null if failed
     */
    public static String fetchString(String url) throws Exception {
        return fetchStringWithCallback(url, null);
    }

    /**
     * Returns the response body of the specified http url.
     * callback nullable
     *
     * @param url      the http url
     * @param callback the callback
     * @return the response body, null if failed
     */
    public static String fetchStringWithCallback(String url, com.ironsource.mediationsdk.v.b callback) throws Exception {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            URL urlToRequest = new URL(url);
            urlConnection = (HttpURLConnection) urlToRequest.openConnection();
            // Both timeouts are 15000 ms, so a stalled host can block the calling thread for up to
            // about 30 seconds.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            final int responseCode = urlConnection.getResponseCode();
            // Only 400 reaches the callback; other error codes fall through, make getInputStream
            // throw, and end up as a silent null from the catch.
            if (responseCode == 400) {
                if (null != callback) {
                    callback.a("Bad Request - 400");
                }
                return null;
            }

            //read the result from the server
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                sb.append(buffer, 0, n);
            }

            String resultString = sb.toString();

            // An empty body gives null, the same as a failure, so callers cannot tell the two
            // apart.
            if (TextUtils.isEmpty(resultString)) {
                return null;
            }

            return resultString;
        } catch (Exception ex) {
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                // The connection is disconnected before the reader is closed; an IOException from
                // close() here escapes the method.
                reader.close();
            }
        }
    }
}
