// Stand-in for kotlin.collections.builders.SetBuilder of table ids.
package collections.builders;

import java.util.HashSet;

public final class TableIdSet extends HashSet {
    public final HashSet backing = this;
}
