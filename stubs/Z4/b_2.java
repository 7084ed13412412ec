// Plain type standing in for Firebase Analytics connector provider internals (library internal; never created by a screen).
package Z4;

public class b_2 {
}
