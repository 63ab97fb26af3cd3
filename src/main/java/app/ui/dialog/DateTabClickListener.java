/*
 * Handles a tap on the end-date tab of DateRangeDialog. It highlights the end tab, limits the
 * wheels to the range from the stored start date to the stored end date, and places the wheels on
 * the end date relative to that start. Both tabs' tags must hold epoch-millisecond times as Long
 * values, since they are cast and unboxed here.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.R;

import java.util.Calendar;

public final class DateTabClickListener implements View.OnClickListener {
  
  public final DateRangeDialog owner;
  
  public DateTabClickListener(DateRangeDialog dialog) {
    this.owner = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    DateRangeDialog dialog = owner;
    
    dialog.startView.setBackground(null);
    dialog.endView.setBackgroundResource(R.drawable.chip_period_bg);
    
    dialog.startView.setSelected(false);
    dialog.endView.setSelected(true);
    
    dialog.endView.setTextColor(dialog.getContext().getResources().getColor(R.color.colorWhite));
    dialog.startView.setTextColor(dialog.getContext().getResources().getColor(R.color.tab_unselect_text));
    
    Calendar newEndTime = Calendar.getInstance();
    newEndTime.setTimeInMillis((long) dialog.endView.getTag());
    
    long newTime = (long) dialog.startView.getTag();
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.setTimeInMillis(newTime);
    
    // The indexes below are offsets from the start date. Take a start of year Y, month 10, day 20
    // and an end of year Y+1, month 1, day 5. The year index is 1. The month index is 1, the end's
    // own month, because the years differ. The day index is 4, the end day minus 1, because the
    // months differ.
    dialog.setupRange(startCalendar, newEndTime);
    // 设置当前索引
    dialog.yearWheel.setCurrentItem(newEndTime.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR));
    
    if (newEndTime.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)) {
      dialog.monthWheel.setCurrentItem(newEndTime.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH));
    } else {
      dialog.monthWheel.setCurrentItem(newEndTime.get(Calendar.MONTH));
    }
    
    if (newEndTime.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR) && newEndTime.get(Calendar.MONTH) == startCalendar.get(Calendar.MONTH)) {
      dialog.dayWheel.setCurrentItem(newEndTime.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH));
    } else {
      dialog.dayWheel.setCurrentItem(newEndTime.get(Calendar.DAY_OF_MONTH) - 1);
    }
  }
}
