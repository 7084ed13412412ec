// Plain type standing in for Play Services / media session service internals (library internal; never created by a screen).
package services;

public class RepairableServicesException extends RuntimeException {
    public int errorCode;
}
