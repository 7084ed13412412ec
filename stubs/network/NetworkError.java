// Plain type standing in for Volley request internals (library internal; never created by a screen).
package network;

public class NetworkError {
}
