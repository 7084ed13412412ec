// Plain type standing in for Material's MaterialCalendar internals: the calendar selector (day or year view) and its setter (library internal; never created by a screen).
package com.google.android.material.datepicker;

public class MaterialCalendarState {
    public int calendarSelector;
    public void setSelector(int a0) {}
}
