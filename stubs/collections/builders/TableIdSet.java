// Plain type standing in for Kotlin runtime SetBuilder (library internal; never created by a screen).
package collections.builders;

public class TableIdSet extends java.util.HashSet {
    public java.util.ArrayList backing;
}
