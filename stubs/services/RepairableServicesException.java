// Plain type standing in for a library internal (library internal; never created by a screen).
package services;

public class RepairableServicesException extends RuntimeException {
    public int errorCode;
}
