// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class BackgroundTask {
    public app.ui2.DetailsHolder holder;
    public Object timeMillis;
    public Object timestamp;
}
