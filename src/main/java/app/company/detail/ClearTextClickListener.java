/*
 * Click handler for the clear button: it empties the activity's commentInput and hides the button
 * that was clicked.
 */
package app.company.detail;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/** Clears the input and hides the clear button. */
public final class ClearTextClickListener implements View.OnClickListener {
    public final CompanyTaskDetailActivity activity;
    public final ImageView clearButton;

    public ClearTextClickListener(CompanyTaskDetailActivity activity, ImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public final void onClick(View view) {
        CompanyTaskDetailActivity host = activity;
        ImageView button = clearButton;
        host.commentInput.setText("");
        // CompanyTaskTextWatcher also hides the button when the text turns empty, but only where
        // that watcher is attached; hiding here does not depend on it.
        button.setVisibility(View.GONE);
    }
}
