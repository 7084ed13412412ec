// Plain type standing in for Play Services availability exceptions (library internal; never created by a screen).
package services;

public class ServicesNotAvailableException extends RuntimeException {
    public int errorCode;
}
