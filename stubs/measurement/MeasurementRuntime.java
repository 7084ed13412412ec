// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementRuntime {
    public android.content.Context context;
    public Object clock;
}
