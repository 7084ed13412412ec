// Plain type standing in for Material's MaterialDatePicker internals: its confirm button (library internal; never created by a screen).
package com.google.android.material.datepicker;

public class MaterialDatePickerState {
    public android.widget.Button confirmButton;
}
