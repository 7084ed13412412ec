// Plain type standing in for AndroidX AutoScrollHelper internals (library internal; never created by a screen).
package scroll;

public class ScrollRamp {
    public long deltaTime;
    public Object rampDownDuration;
    public long startTime;
    public long stopTime;
    public Object stopValue;
    public float velocity;
    public float valueAt(long a0) { return 0f; }
}
