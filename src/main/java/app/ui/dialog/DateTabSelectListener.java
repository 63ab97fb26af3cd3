/*
 * Handles a tap on the start-date tab of DateRangeDialog: it highlights the start tab, moves the
 * year, month and day wheels to the date in the start view's Long millisecond tag, and has the
 * dialog rebuild its items for that date.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.R;

import java.util.Calendar;

public final class DateTabSelectListener implements View.OnClickListener {
  
  public final DateRangeDialog owner;
  
  public DateTabSelectListener(DateRangeDialog dialog) {
    this.owner = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    DateRangeDialog dialog = owner;
    
    dialog.startView.setBackgroundResource(R.drawable.chip_period_start_bg);
    dialog.endView.setBackground(null);
    
    dialog.startView.setSelected(true);
    dialog.endView.setSelected(false);
    
    dialog.startView.setTextColor(dialog.getContext().getResources().getColor(R.color.colorWhite));
    dialog.endView.setTextColor(dialog.getContext().getResources().getColor(R.color.tab_unselect_text));
    
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis((long) dialog.startView.getTag());
    
    // The year wheel is indexed from 1990, so year 2024 selects index 34; Calendar months are
    // already zero-based and the day needs 1 subtracted.
    dialog.yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - 1990);
    dialog.monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
    dialog.dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    
    dialog.initItems(calendar);
  }
}
