/*
 * Closes the review listing screen when the left button of the title bar is clicked. The other
 * title-bar callbacks keep the base class behaviour.
 */
package app.review.callback;

import app.common.EmptyHomeTitleListener;

import com.rallarex.todolist.ui.review.ReviewListingActivity;

public class ReviewListingBackCallback extends EmptyHomeTitleListener {
    public final ReviewListingActivity activity;

    public ReviewListingBackCallback(ReviewListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        activity.finish();
    }
}
