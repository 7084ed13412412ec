// Plain type standing in for Glide data-fetcher internals (library internal; never created by a screen).
package fetch;

public class UriFetcher extends Fetcher {
    public UriFetcher(android.content.ContentResolver a0, android.net.Uri a1, int a2) {}
}
