// Plain type standing in for a library internal (library internal; never created by a screen).
package status;

public class StatusCode {
    public static Object OK;
    public static status.StatusCode UNAVAILABLE = new status.StatusCode();
    public Object withDescription(java.lang.String a0) { return null; }
}
