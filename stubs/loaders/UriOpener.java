// Plain type standing in for Glide's UriLoader.LocalUriFetcherFactory (library internal; never created by a screen).
package loaders;

public interface UriOpener {
    fetch.Fetcher open(android.net.Uri uri);
}
