// Plain type standing in for Analytics job-service internals (library internal; never created by a screen).
package jobs;

public class JobHelper {
    public Object callback;
}
