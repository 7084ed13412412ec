// Plain type standing in for OkHttp HttpUrl internals (library internal; never created by a screen).
package http;

public class WebUrl {
    public http.WebUrl.Scheme scheme;
    public String url;
    public String encodedQuery() { return null; }
    public static class Scheme {
        public long length() { return 0L; }
    }
}
