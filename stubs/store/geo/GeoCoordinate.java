// Plain type standing in for Firestore GeoPoint internals (library internal; never created by a screen).
package store.geo;

public class GeoCoordinate {
    public double latitude() { return 0d; }
    public double longitude() { return 0d; }
}
