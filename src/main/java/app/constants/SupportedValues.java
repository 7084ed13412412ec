/*
 * Builds, once at class initialization, a static insertion-ordered set holding the two Integer
 * values 7 and 20.
 */
package app.constants;

import runtime.collections.MapsKt;

import java.util.LinkedHashSet;

public abstract class SupportedValues {
    public static final LinkedHashSet values;

    static {
        Integer[] integers = {7, 20};
        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            set.add(integers[i]);
        }
        values = set;
    }
}
