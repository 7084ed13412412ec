// Plain type standing in for the LatLng of Firestore's GeoPoint values (library internal; never created by a screen).
package store.geo;

public class LatLng {
    public double getLatitude() { return 0d; }
    public double getLongitude() { return 0d; }
}
