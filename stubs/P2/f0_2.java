// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class f0_2 {
}
