package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides data of a particular type.
 *
 * @param <T> The type of data that is provided.
 */
public interface DataFetcher<T> {

  /** Interface for building {@link DataFetcher}s for a specific data type. */
  interface DataFetcherFactory<T> {
    /**
     * Builds a fetcher for the given model.
     */
    @NonNull
    DataFetcher<T> create(@NonNull T model);

    /** Returns the type of data this factory builds DataFetchers for. */
    @NonNull
    Class<T> getDataClass();
  }

  /**
   * Fetches the data, blocking until it is available; failures surface as IOException.
   */
  @NonNull
  T fetch() throws IOException;

  /** Releases any resources held by this data fetcher. */
  void cleanup();
}
