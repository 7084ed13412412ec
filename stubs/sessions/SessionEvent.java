// Plain type standing in for Firebase Sessions internals (library internal; never created by a screen).
package sessions;

public class SessionEvent {
}
