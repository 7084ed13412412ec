// Plain type standing in for library singleton holder internals (library internal; never created by a screen).
package app.core;

public class WorkQueue {
}
