package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Fetches one asset path from an {@link AssetManager}; subclasses say how the asset is opened and
 * closed.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Kept so cleanup() can close it; it stays null when opening failed.
     */
    private T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = openStream(assetManager, assetPath);
        } catch (IOException e) {
            // Returns so onDataReady is never called after onLoadFailed.
            callback.onLoadFailed(e);
            return;
        }
        // Outside the try, so only failures to open count as load failures.
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // Nothing to close when opening failed or loadData never ran.
        if (data == null) {
            return;
        }
        try {
            closeStream(data);
        } catch (IOException ignored) {
            // The asset was read already; a failed close changes nothing for the caller.
        }
    }

    @Override
    public void cancel() {
        // Opening an asset is quick and can't be stopped part way.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Assets come from the app package, so the data is local.
        return DataSource.LOCAL;
    }

    protected abstract T openStream(AssetManager assetManager, String assetPath) throws IOException;

    protected abstract void closeStream(T data) throws IOException;
}
