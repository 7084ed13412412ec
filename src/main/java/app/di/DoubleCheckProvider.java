/*
 * A memoizing Provider that asks its delegate once and then returns the cached instance. wrap
 * returns an existing DoubleCheckProvider unchanged, so nothing is wrapped twice. get reads the
 * volatile instance without a lock on the fast path and takes the lock only while the sentinel is
 * still stored.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
   /**
    * A private sentinel that equals no real value, so a null returned by the delegate can be
    * cached like any other result.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider provider;
   public volatile Object instance;

   public static Provider wrap(Provider delegate) {
      if (delegate instanceof DoubleCheckProvider) {
         return delegate;
      }
      DoubleCheckProvider scoped = new DoubleCheckProvider();
      scoped.instance = UNINITIALIZED;
      scoped.provider = delegate;
      return scoped;
   }

   // Double-checked locking: the delegate is asked at most once and then released.
   @Override
   public final Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.provider.get();
               Object current = this.instance;
               // If the delegate re-entered this provider on the same thread and stored a value,
               // the outer result must be that same object; a different one would mean two
               // instances of a single-instance dependency, so it is rejected.
               if (current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + current + " & " + result + ". This is likely due to a circular dependency.");
               }
               this.instance = result;
               // The delegate is released once the instance is published; it is never consulted
               // again because instance no longer holds the sentinel.
               this.provider = null;
            }
         }
      }
      return result;
   }
}
