// Plain type standing in for a library internal (library internal; never created by a screen).
package runtime.ranges;

public class LongSteps {
    public long end;
}
