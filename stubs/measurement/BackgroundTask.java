// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class BackgroundTask {
    public app.ui2.DetailsHolder holder;
    public Object timeMillis;
    public Object timestamp;
}
