/*
 * Caches the first value a wrapped provider returns so later get calls hand back that same object.
 * wrap never wraps twice, and get uses double-checked locking on volatile fields, dropping the
 * delegate once the value is stored.
 */
package injection;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * A private sentinel, so a null from the delegate can be cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider delegate;

    public static Provider wrap(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        } else {
            ScopedProvider scoped = new ScopedProvider();
            scoped.instance = UNINITIALIZED;
            scoped.delegate = delegate;
            return scoped;
        }
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized(this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = this.delegate.get();
                    Object result = this.instance;
                    // Re-entry through a dependency cycle can store a value during delegate.get();
                    // the same object is accepted, a different one throws.
                    if (result != UNINITIALIZED && result != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + result + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    this.delegate = null;
                }
            }
        }

        return instance;
    }

}
