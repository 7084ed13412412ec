// Plain type standing in for Glide data-fetcher internals (library internal; never created by a screen).
package fetch;

public class Fetcher {
}
