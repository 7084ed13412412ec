// Plain type standing in for AppCompat internals (library internal; never created by a screen).
package w;

public class e_2 {
}
