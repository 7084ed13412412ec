// Plain type standing in for gRPC CallOptions.Builder (library internal; never created by a screen).
package options;

public class OptionsBuilder {
    public Object credentials;
    public Object executor;
}
