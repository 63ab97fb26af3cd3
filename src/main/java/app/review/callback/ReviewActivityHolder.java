/*
 * Keeps a reference to the review activity behind the TitleInputDialog.ReviewRenameListener
 * interface; the class body adds no methods of its own.
 */
package app.review.callback;

import app.ui.dialog.TitleInputDialog;

import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 持有 ReviewBaseActivity 的 {@link TitleInputDialog.ReviewRenameListener}.
 */
public final class ReviewActivityHolder implements TitleInputDialog.ReviewRenameListener {

    public final ReviewBaseActivity activity;

    public ReviewActivityHolder(ReviewBaseActivity activity) {
        this.activity = activity;
    }
}
