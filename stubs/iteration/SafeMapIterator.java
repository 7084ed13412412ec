// Stand-in for the iterator of androidx.arch.core.internal.SafeIterableMap.
package iteration;

import java.util.Iterator;

public interface SafeMapIterator extends Iterator {
}
