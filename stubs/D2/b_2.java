// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package D2;

public class b_2 {
}
