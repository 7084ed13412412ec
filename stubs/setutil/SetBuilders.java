// Stand-in for kotlin.collections.SetsKt.build.
package setutil;

import java.util.Set;

public final class SetBuilders {
    public static Set build(Set set) {
        // Returns the same set, still mutable; Kotlin's build makes it read-only.
        return set;
    }
}
