// Plain type standing in for gRPC's CallOptions (library internal; never created by a screen).
package channel;

public class CallOptions {
    public static CallOptions DEFAULT;
    public CallOptions(options.OptionsBuilder a0) {}
    public static options.OptionsBuilder toBuilder(CallOptions a0) { return null; }
    public CallOptions withOption(Object a0, Object a1) { return null; }
}
