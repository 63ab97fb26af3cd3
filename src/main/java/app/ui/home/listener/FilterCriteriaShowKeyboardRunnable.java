/*
 * Toggles the soft keyboard when run, using the input method service obtained from the adapter's
 * context; as a Runnable it has no effect until something calls run.
 */
package app.ui.home.listener;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.rallarex.todolist.ui.home.adapter.FilterCriteriaItemAdapter;

public final class FilterCriteriaShowKeyboardRunnable implements Runnable {
    public final FilterCriteriaItemAdapter adapter;
    public FilterCriteriaShowKeyboardRunnable(FilterCriteriaItemAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void run() {
        // toggleSoftInput is called with no show flags and HIDE_NOT_ALWAYS as the hide flag, and
        // it flips the current keyboard state rather than only showing it.
        InputMethodManager inputMethodManager = (InputMethodManager) adapter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Without an input method manager nothing happens.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
