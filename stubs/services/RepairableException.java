// Plain type standing in for Play Services / media session service internals (library internal; never created by a screen).
package services;

public class RepairableException extends RuntimeException {
}
