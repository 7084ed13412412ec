// Plain type standing in for javax.inject/Dagger Provider (library internal; never created by a screen).
package app.inject;

public interface Provider {
    Object get();
}
