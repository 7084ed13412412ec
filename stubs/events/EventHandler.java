// Plain type standing in for Crashlytics crash-listener internals (library internal; never created by a screen).
package events;

public interface EventHandler {
}
