// Plain type standing in for Material date picker internals (library internal; never created by a screen).
package com.google.android.material.datepicker;

public class i_2 {
    public int e;
    public void n(int a0) {}
}
