// Plain type standing in for Glide's AssetUriLoader.AssetFetcherFactory (library internal; never created by a screen).
package loaders;

public interface AssetOpener {
    fetch.Fetcher open(android.content.res.AssetManager assetManager, String path);
}
