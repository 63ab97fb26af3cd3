/*
 * Applies a date chosen in a time picker to a task-detail screen. The date is formatted as text
 * and shown in the date field in black, the clear icon is made visible and the date icon is
 * selected. If a repeat-end text is set and is not the never-ending tip, the end date is cut out
 * of that text and parsed. When that end falls before the chosen date, the repeat end is replaced
 * by the chosen date.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import java.util.Date;

public final class DateSelectCallback implements OnTimeSelectListener {
  public final WithPermissionTaskDetailActivity aWithPermissionTaskDetailActivity;

  public DateSelectCallback(WithPermissionTaskDetailActivity activity) {
    this.aWithPermissionTaskDetailActivity = activity;
  }

  @Override
  public final void onTimeSelect(Date date, View view) {
    WithPermissionTaskDetailActivity activity = this.aWithPermissionTaskDetailActivity;
    String dateTime = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
    // 0 is the value of View.VISIBLE, so the clear icon is shown.
    int  VISIBLE =0;
    activity.delDateIv.setVisibility(VISIBLE);
    activity.detailDateTv.setText(dateTime);
    activity.detailDateTv.setTextColor(ContextCompat.getColor(activity, R.color.black));
    activity.detailDateIv.setSelected(true);
    // The repeat-end text is read as it stands on screen, so it is compared and parsed in the same
    // display form as dateTime.
    String overRepeat = activity.tvOverRepeat.getText().toString();
    if(!TextUtils.isEmpty(overRepeat) && !overRepeat.equals(activity.getString(R.string.tips_never_over))) {
      // Cut the end date out of the repeat-end text
      if(overRepeat.contains("结束重复")) {
        String  startMark = "在";
        int startIndex = overRepeat.indexOf(startMark);
        String  endMark = "结";
        int endIndex = overRepeat.indexOf(endMark);
        // Keeps the text from the first 在 up to, but not including, the first 结.
        overRepeat = overRepeat.substring(startIndex, endIndex);

      }

      long overMillis = DateUtils.getInstance().parseMillis(overRepeat, "yyyy年MM月dd日 HH:mm");
      // Example: a repeat end of 10:00 with 11:00 picked on the same day is earlier, so the end
      // text becomes the picked date and time; an end at or after the pick is left alone.
      if(overMillis < date.getTime()) {
        activity.tvOverRepeat.setText(dateTime);
      }
    }

  }
}
