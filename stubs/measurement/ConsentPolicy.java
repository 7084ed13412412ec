// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class ConsentPolicy {
    public void ensureLoaded() {}
    public long getDataMode() { return 0L; }
}
