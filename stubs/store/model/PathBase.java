// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class PathBase {
    public java.util.ArrayList segments;
    public String segmentAt(int a0) { return null; }
}
