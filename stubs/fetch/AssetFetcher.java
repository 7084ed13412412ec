// Plain type standing in for a library internal (library internal; never created by a screen).
package fetch;

public class AssetFetcher extends fetch.Fetcher {
    public AssetFetcher(android.content.res.AssetManager a0, java.lang.String a1, int a2) {}
    public AssetFetcher() {}
}
