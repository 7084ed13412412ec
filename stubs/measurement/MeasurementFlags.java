// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementFlags {
    public static Object DEFAULT_PARAMS_CLEAR_ENABLED;
    public static Object DEFAULT_PARAMS_CLEAR_STORE_ENABLED;
    public static Flag TRIGGER_URI_MAX_AGE;
}
