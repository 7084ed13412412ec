// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class BasePath {
    public java.util.ArrayList segments;
    public String getSegment(int a0) { return null; }
}
