// Plain type standing in for Play Services' GooglePlayServicesRepairableException, unchecked here (library internal; never created by a screen).
package services;

public class RepairableServicesException extends RuntimeException {
    public int errorCode;
}
