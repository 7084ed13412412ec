// Plain type standing in for Material date picker internals (library internal; never created by a screen).
package com.google.android.material.datepicker;

public class j_2 {
    public android.widget.Button E;
}
