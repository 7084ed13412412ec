// Stand-in for kotlin.collections.EmptySet.
package collections;

import java.util.Collections;
import java.util.Set;

public final class EmptySetImpl {
    /**
     * Unlike Kotlin, where EmptySet's instance is the set itself, this holds Java's empty set.
     */
    public static final Set instance = Collections.emptySet();
}
