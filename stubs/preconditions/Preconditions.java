// Plain type standing in for a library internal (library internal; never created by a screen).
package preconditions;

public class Preconditions {
    public static measurement.DmaConsentService requireNonNull(measurement.AppMeasurementBase a0) { return null; }
}
