// Plain type standing in for Firebase Installations internals (library internal; never created by a screen).
package a5;

public class e_2 extends RuntimeException {
}
