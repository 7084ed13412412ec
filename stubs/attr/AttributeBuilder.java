// Plain type standing in for gRPC Attributes.Builder (library internal; never created by a screen).
package attr;

public class AttributeBuilder {
    public AttributeBuilder(rpc.TransportAttributes a0) {}
    public rpc.TransportAttributes build() { return null; }
    public void set(Object a0, Object a1) {}
}
