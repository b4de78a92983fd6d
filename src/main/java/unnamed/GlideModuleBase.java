package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Base module whose applyOptions is a no-op; subclasses override only the hooks they need.
 */
public abstract class GlideModuleBase implements GlideModule {

  /**
   * Does nothing by default.
   *
   * @param context The application context.
   * @param glide The Glide instance.
   * @param registry The registry of components.
   */
  public void applyOptions(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // Do nothing by default.
  }
}
