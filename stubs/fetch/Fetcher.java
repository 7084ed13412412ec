// Plain type standing in for a library internal (library internal; never created by a screen).
package fetch;

public class Fetcher {
}
