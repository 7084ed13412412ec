// Plain type standing in for Kotlin runtime's Function2 (library internal; never created by a screen).
package runtime.functions;

public interface Lambda2 {
}
