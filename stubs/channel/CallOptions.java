// Plain type standing in for gRPC channel internals (library internal; never created by a screen).
package channel;

public class CallOptions {
    public static channel.CallOptions DEFAULT = new channel.CallOptions();
    public CallOptions(options.OptionsBuilder a0) {}
    public CallOptions() {}
    public static options.OptionsBuilder toBuilder(channel.CallOptions a0) { return null; }
    public channel.CallOptions withOption(Object a0, Object a1) { return null; }
}
