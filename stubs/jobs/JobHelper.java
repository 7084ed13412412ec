// Plain type standing in for a library internal (library internal; never created by a screen).
package jobs;

public class JobHelper {
    public Object callback;
}
