package app.plugin;

/**
 * Outcome of loading log-list.zip: ZipLoadBytes with the bytes, or ZipLoadError with the error.
 */
public interface ZipLoadResult {
}
