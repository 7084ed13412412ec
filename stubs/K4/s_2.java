// Plain type standing in for Firebase In-App Messaging callback internals (library internal; never created by a screen).
package K4;

public class s_2 extends D4.G_2 {
}
