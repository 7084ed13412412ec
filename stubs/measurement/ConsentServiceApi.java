// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class ConsentServiceApi {
    public void setConsent(measurement.ConsentSettings a0) {}
}
