// Plain type standing in for Play Services Preconditions (library internal; never created by a screen).
package preconditions;

public class Preconditions {
    public static measurement.DmaConsentService requireNonNull(measurement.AppMeasurementBase a0) { return null; }
}
