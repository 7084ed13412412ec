// Plain type standing in for a library internal (library internal; never created by a screen).
package P2;

public class f0_2 {
}
