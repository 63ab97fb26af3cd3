/*
 * Text watcher that keeps the clear button's visibility in step with the input: after each edit it
 * shows the button when there is text and hides it when the field is empty.
 */
package app.company.detail;

import app.ui.listener.BaseTextWatcher;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/** Shows the clear button only while the input has text. */
public class CompanyTaskTextWatcher extends BaseTextWatcher {
    public final ImageView clearButton;

    /**
     * The activity argument is accepted but not kept.
     */
    public CompanyTaskTextWatcher(CompanyTaskDetailActivity activity, ImageView clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
