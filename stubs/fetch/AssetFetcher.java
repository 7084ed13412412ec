// Plain type standing in for Glide data-fetcher internals (library internal; never created by a screen).
package fetch;

public class AssetFetcher extends Fetcher {
    public AssetFetcher(android.content.res.AssetManager a0, String a1, int a2) {}
}
