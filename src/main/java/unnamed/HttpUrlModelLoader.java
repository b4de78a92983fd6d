/*
 * Glide model loader that turns a GlideUrlModel into a LoadData backed by an HttpUrlFetcher. Equal
 * models are deduplicated through a ModelCache shared by every loader the factory builds, and the
 * fetch timeout comes from the request Options.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A ModelLoader that loads an {@link InputStream} for a {@link GlideUrlModel}.
 */
public class HttpUrlModelLoader implements ModelLoader<GlideUrlModel, InputStream> {
    private final @Nullable
    ModelCache<GlideUrlModel, GlideUrlModel> cache;
      /**
       * Per-request memory option; when a request sets no value, options.get returns the 2500
       * default, which is passed to HttpUrlFetcher as its timeout.
       */
      public static final Option<Integer> timeoutOption = Option.memory("com.bumptech.glide.load.model.stream"
              + ".HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));

    public HttpUrlModelLoader(@Nullable ModelCache<GlideUrlModel, GlideUrlModel> requestModelCache) {
        cache = requestModelCache;
    }
    
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrlModel url, int width, int height, @NonNull Options options){
        GlideUrlModel model = url;
        // With a cache, an equal model seen before is reused as the LoadData key; on a miss the
        // incoming url is stored and used.
        if (cache != null) {
          // Reuse the cached model if there is one, otherwise cache this one.
          model = cache.get(model, 0, 0);
          if (model == null) {
            cache.put(url, 0, 0, url);
            model = url;
          }
        }
        int timeout = options.get(timeoutOption);

        return new LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrlModel model){
        // Every GlideUrlModel is accepted, so this loader never declines a model of its type.
        return true;
    }

    public static class HttpUrlModelLoaderFactory implements ModelLoaderFactory<GlideUrlModel, InputStream> {
        /**
         * One cache of up to 500 models per factory, shared by all loaders it builds.
         */
        private final ModelCache<GlideUrlModel, GlideUrlModel> modelCache =
            new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrlModel, InputStream> build(MultiModelLoaderFactory multiFactory){
            return new HttpUrlModelLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }
}
