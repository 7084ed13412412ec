// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class PathBase {
    public store.model.PathBase.Segments segments;
    public String segmentAt(int a0) { return null; }
    public static class Segments {
        public int size() { return 0; }
    }
}
