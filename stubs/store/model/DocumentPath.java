// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class DocumentPath {
    public static PathBase parse(String a0) { return null; }
}
