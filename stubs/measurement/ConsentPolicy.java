// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ConsentPolicy {
    public void ensureLoaded() {}
    public long getDataMode() { return 0L; }
    public static java.util.ArrayList toConditionalProperties(Object a0) { return null; }
}
