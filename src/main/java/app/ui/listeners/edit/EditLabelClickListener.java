/*
 * Click listener that forwards to the activity's mLabelView through performClick(), so tapping
 * this view runs whatever click handling the label view has.
 */
package app.ui.listeners.edit;

import android.view.View;

import com.rallarex.todolist.ui.action.EditActionActivity;

/**
 * Forwards the click to the activity's label view.
 */
public final class EditLabelClickListener implements View.OnClickListener {
    public final EditActionActivity activity;

    public EditLabelClickListener(EditActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mLabelView.performClick();
    }
}
