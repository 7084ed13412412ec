// Plain type standing in for AndroidX ListPreferenceDialogFragmentCompat internals: the clicked entry and the dialog button clicked (library internal; never created by a screen).
package preference;

public class ListPreferenceDialogState {
    public int clickedDialogEntryIndex;
    public int whichButtonClicked;
}
