// Plain type standing in for Kotlin runtime's SetBuilder helpers (library internal; never created by a screen).
package setutil;

public class SetBuilders {
    public static void build(collections.builders.TableIdSet a0) {}
}
