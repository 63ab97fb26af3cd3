/*
 * Any click opens NewLabelActivity through startNewCompanyLabel, passing the stored activity and
 * an empty string.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public final class LabelNameClickListener implements View.OnClickListener {
  public final Activity activity;

  public LabelNameClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
   NewLabelActivity.startNewCompanyLabel(activity,"");
  }
}
