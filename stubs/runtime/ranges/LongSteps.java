// Plain type standing in for Kotlin runtime's LongRange (library internal; never created by a screen).
package runtime.ranges;

public class LongSteps {
    public long end;
}
