package I6;

import java.util.concurrent.atomic.AtomicReference;

public abstract class d_2 {

  /** Marker stored in the field once no further exceptions are accepted. */
  public static final c_2 a = new c_2("No further exceptions");

  /**
   * Atomically adds the exception to the field, combining it with an exception already present.
   *
   * @return false if the field already holds the marker
   */
  public static boolean a(AtomicReference field, Throwable exception) {
    // Retries when another thread changed the field between get and compareAndSet.
    for (; ; ) {
      Throwable current = (Throwable) field.get();

      if (current == a) {
        return false;
      }

      Throwable update = null;
      if (current == null) {
        update = exception;
      } else {
        // Each further exception wraps the previous combined value together with the new one.
        update = new t6.b_2(current, exception);
      }

      if (field.compareAndSet(current, update)) {
        return true;
      }
    }
  }

  /** Atomically replaces the field's content with the marker and returns the previous content. */
  public static Throwable b(AtomicReference field) {
    Throwable current = (Throwable) field.get();

    // Skips the write when the marker is already set. getAndSet still returns the marker if
    // another thread set it first.
    if (current != a) {
      return (Throwable) field.getAndSet(a);
    }

    return current;
  }

  /** Rethrows errors, returns runtime exceptions as they are and wraps anything else. */
  public static RuntimeException c(Throwable exception) {
    if (exception instanceof Error) {
      // Errors are thrown here and never returned.
      throw (Error) exception;
    } else if (exception instanceof RuntimeException) {
      return (RuntimeException) exception;
    }
    return new RuntimeException(exception);
  }
}
