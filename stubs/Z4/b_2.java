// Plain type standing in for a library internal (library internal; never created by a screen).
package Z4;

public class b_2 {
}
