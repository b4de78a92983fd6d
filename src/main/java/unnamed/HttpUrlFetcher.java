/*
 * Glide calls loadData on a worker thread, then cleanup once the stream is consumed or loading
 * fails; the connection and stream fields carry state between those two calls, so one fetcher
 * serves one load at a time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Fetches the body of a {@link GlideUrlModel} over HTTP as an InputStream, sending the model's
 * headers and using one timeout for connecting and for reading.
 */
public class HttpUrlFetcher implements DataFetcher<InputStream> {
    private final GlideUrlModel url;
    private final int timeout;
    private HttpURLConnection connection;
    private InputStream stream;

    public HttpUrlFetcher(GlideUrlModel url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            connection = (HttpURLConnection) url.toUrl().openConnection();
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Caching is off so each load goes to the network; Glide keeps its own memory and disk
            // caches.
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // getResponseCode sends the request; any status outside 200–299, e.g. 304 or 404, is
            // reported as an HttpException with the server's message, and no stream is opened.
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                callback.onLoadFailed(new HttpException(connection.getResponseMessage(), status));
                return;
            }
            stream = connection.getInputStream();
            callback.onDataReady(stream);
        } catch (IOException e) {
            // Connect, timeout and read errors all arrive here as IOException and go to
            // onLoadFailed; the connection stays open until cleanup.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // Closing a finished response stream has nothing left to report.
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Nulling both fields makes a second cleanup call do nothing.
        stream = null;
        connection = null;
    }

    @Override
    public void cancel() {
        // A blocking read can't be interrupted here; cleanup() releases the connection.
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came from the network, which its disk cache strategy weighs.
        return DataSource.REMOTE;
    }
}
