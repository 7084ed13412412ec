// Plain type standing in for Kotlin coroutines' continuation internals (library internal; never created by a screen).
package concurrent;

public class ResultContinuation extends async.Continuation {
}
