package rxutil;

import rxjava.Termination;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

  /** Marker stored in the field once no further exceptions are accepted. */
  public static final Termination TERMINATED = new Termination("No further exceptions");

  /**
   * Atomically adds the exception to the field, combining it with an exception already present.
   *
   * @return false if the field already holds the marker
   */
  public static boolean addThrowable(AtomicReference field, Throwable exception) {
    // Retries when another thread changed the field between get and compareAndSet.
    for (; ; ) {
      Throwable current = (Throwable) field.get();

      if (current == TERMINATED) {
        return false;
      }

      Throwable update = null;
      if (current == null) {
        update = exception;
      } else {
        // Each further exception wraps the previous combined value together with the new one.
        update = new rxjava.CompositeException(current, exception);
      }

      if (field.compareAndSet(current, update)) {
        return true;
      }
    }
  }

  /** Atomically replaces the field's content with the marker and returns the previous content. */
  public static Throwable terminate(AtomicReference field) {
    Throwable current = (Throwable) field.get();

    // Skips the write when the marker is already set. getAndSet still returns the marker if
    // another thread set it first.
    if (current != TERMINATED) {
      return (Throwable) field.getAndSet(TERMINATED);
    }

    return current;
  }

  /** Rethrows errors, returns runtime exceptions as they are and wraps anything else. */
  public static RuntimeException wrapOrThrow(Throwable exception) {
    if (exception instanceof Error) {
      // Errors are thrown here and never returned.
      throw (Error) exception;
    } else if (exception instanceof RuntimeException) {
      return (RuntimeException) exception;
    }
    return new RuntimeException(exception);
  }
}
