// Plain type standing in for Play Services Preconditions (library internal; never created by a screen).
package v0;

public class Preconditions {
    public static Object concat(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
