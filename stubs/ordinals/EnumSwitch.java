// Plain type standing in for a compiled enum switch map: ordinal(value) gives the case index, here the value itself (library internal; never created by a screen).
package ordinals;

public class EnumSwitch {
    public static int ordinal(int a0) { return a0; }
}
