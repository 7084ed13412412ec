// Plain type standing in for Play Services' GooglePlayServicesNotAvailableException, unchecked here (library internal; never created by a screen).
package services;

public class ServicesNotAvailableException extends RuntimeException {
    public int errorCode;
}
