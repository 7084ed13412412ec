/*
 * Caches the delegate's value behind a double-checked lock on the volatile instance field, then
 * drops the delegate reference. No constructor sets the fields, so get calls the delegate only
 * while instance holds the UNINITIALIZED sentinel.
 */
package app.provider;

import javax.inject.Provider;

/**
 * Asks the delegate for its value once and caches the result for later calls.
 */
public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance;

  @Override
  public final Object get() {
    Object value = instance;
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = instance;
        if (value == UNINITIALIZED) {
          value = delegate.get();

          // Re-reads instance because delegate.get may have re-entered this provider and stored a
          // value already.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != value) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + currentInstance + " & " + value + ". This is likely due "
                + "to a circular dependency.");
          }

          instance = value;
          delegate = null;
        }
      }
    }
    return value;
  }
}
