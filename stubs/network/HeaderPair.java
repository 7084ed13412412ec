// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class HeaderPair {
    public boolean name;
    public HeaderPair(java.lang.String a0, java.lang.String a1) {}
}
