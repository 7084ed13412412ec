// Plain type standing in for Kotlin runtime's LongRange (library internal; never created by a screen).
package runtime.ranges;

public class LongSpan extends LongSteps {
    public LongSpan(long a0, long a1) {}
}
