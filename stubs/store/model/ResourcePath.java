// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class ResourcePath extends BasePath {
    public static ResourcePath fromString(String a0) { return null; }
}
