// Plain type standing in for Kotlin runtime's ResultKt.createFailure (library internal; never created by a screen).
package runtime.result;

public class FailureResults {
    public static Object of(Throwable a0) { return null; }
}
