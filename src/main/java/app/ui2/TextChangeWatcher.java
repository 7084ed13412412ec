package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import searchview.SearchViewState;

import textfield.TextInputLayoutState;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.BackgroundTask;
import app.log.AppLogger;

/**
 * Text watcher shared by several inputs; {@link #kind} selects the reaction.
 */
public final class TextChangeWatcher implements TextWatcher {
    /**
     * In afterTextChanged, kinds 0 to 2 do nothing, 3 expects ClearTextEndIconState and any other value expects
     * TextInputLayout. In onTextChanged, 0 is MainActivity, 1 is SearchTransferActivity, 2 is
     * SearchView, and other values do nothing.
     */
    public final int kind;
    public final Object host;

    public TextChangeWatcher(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private void onSuffixStateCheck(Editable editable) {

    }

    private void onFocusStateCheck(Editable editable) {
    }

    private void onSearchTextCheck(Editable editable) {
    }

    private void beforePhoneTextChanged(int start, int count, int after, CharSequence s) {

    }
    private void beforeSearchTextChanged(int start, int count, int after, CharSequence s) {

    }
    private void beforeQueryTextChanged(int start, int count, int after, CharSequence s) {

    }

    private void beforeSuffixTextChanged(int start, int count, int after, CharSequence s) {

    }

    private void beforeLayoutTextChanged(int start, int count, int after, CharSequence s) {
    }

    private void onSuffixTextChanged(int start, int count, int after, CharSequence s) {
    }

    private void onLayoutTextChanged(int start, int count, int after, CharSequence s) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                textfield.ClearTextEndIconState endIconDelegate = (textfield.ClearTextEndIconState) host;
                // While suffix text is set the state is left alone. Otherwise animateIcon() gets true only
                // when the field has focus and is non-empty.
                if (endIconDelegate.textInputLayout.getSuffixText() != null) {
                    break;
                }
                endIconDelegate.animateIcon((endIconDelegate.textInputLayout.hasFocus() && editable.length() > 0));
                break;
            default:
                TextInputLayoutState textInputLayout = (TextInputLayoutState) host;
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                // updateCounter and updatePlaceholderText receive the new length only when
                // counterEnabled and placeholderEnabled are set.
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable.length());
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable.length());
                    return;
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Object obj = host;
        int visibility = View.VISIBLE;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)obj;
                Context applicationContext = mainActivity.getApplicationContext();
                if (applicationContext.getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                        .getBoolean("SHOULD_SUGGEST_PHONE_NUMBERS", true) && s.length() == 5) {
                    String enteredText = s.toString();
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // Both lists are cleared on the calling thread before the background search
                    // starts, so stale matches are not shown with new ones.
                    mainActivity.suggestions.clear();
                    mainActivity.numberAdapter.clear();
                    executor.execute(new BackgroundTask(3, mainActivity, enteredText));
                    // The thread ends once the search has run.
                    executor.shutdown();
                    AppLogger.d(MainActivity.class, "PhoneNumberSuggestion: Started text search on: " + s.toString());
                }
                break;
            case 1:
                SearchTransferActivity searchTransferActivity = (SearchTransferActivity) obj;
                String searchText = s.toString();
                // Whitespace-only text does not search. Non-blank text is passed untrimmed.
                if (!searchText.trim().isEmpty()) {
                    searchTransferActivity.searchTransfers(s.toString());
                }
                break;
            case 2:
                SearchViewState searchView = (SearchViewState) obj;
                searchView.userQuery = searchView.searchSrcTextView.getText();
                boolean empty = TextUtils.isEmpty(searchView.userQuery);
                searchView.updateSubmitButton(!empty);
                // the voice button shows only when the go button is hidden
                if (searchView.voiceButtonEnabled && !searchView.iconified && empty) {
                    searchView.goButton.setVisibility(View.GONE);
                } else {
                    visibility = View.GONE;
                }
                // voiceButton is visible only when goButton was hidden above.
                searchView.voiceButton.setVisibility(visibility);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                if (searchView.onQueryChangeListener != null && !TextUtils.equals(s, searchView.oldQueryText)) {
                    searchView.onQueryChangeListener.getClass();
                }
                // oldQueryText holds the last text, which the next change compares against.
                searchView.oldQueryText = s.toString();
                break;
        }

    }
}
