// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class HeaderPair {
    public boolean name;
    public HeaderPair(String a0, String a1) {}
}
