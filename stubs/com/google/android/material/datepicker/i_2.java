// Plain type standing in for a library internal (library internal; never created by a screen).
package com.google.android.material.datepicker;

public class i_2 {
    public int e;
    public void n(int a0) {}
}
