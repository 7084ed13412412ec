// Plain type standing in for OkHttp HttpUrl internals (library internal; never created by a screen).
package http;

public class WebUrl {
    public String scheme;
    public String url;
    public String encodedQuery() { return null; }
}
