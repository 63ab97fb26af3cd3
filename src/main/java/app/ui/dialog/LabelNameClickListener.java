package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public final class LabelNameClickListener implements View.OnClickListener {
  public final EditActivityListener holder;

  public LabelNameClickListener(EditActivityListener holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
   // Opens NewLabelActivity with an empty string as the second argument.
   NewLabelActivity.startNewCompanyLabel(holder.outer.activity,"");
  }
}
