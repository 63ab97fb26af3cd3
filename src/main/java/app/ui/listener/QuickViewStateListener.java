/*
 * When a quick view's animation ends, this sets canAnimate on the quick-cleaning screen so another
 * animation may start, and makes the given view's background transparent.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.widget.QuickView;

public final class QuickViewStateListener implements QuickView.OnAnimationEndListener {
  public final QuickCleaningActivity activity;
  public final View view;

  public QuickViewStateListener(QuickCleaningActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final void onAnimationEnd() {
    QuickCleaningActivity quickActivity = this.activity;
    View target = this.view;
    quickActivity.canAnimate = true;
    target.setBackgroundColor(ContextCompat.getColor(quickActivity, R.color.transparent));
  }
}
