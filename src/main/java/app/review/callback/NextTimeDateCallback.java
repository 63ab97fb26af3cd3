/*
 * Stores the picked next review date on ReviewSettingActivity as a day string and shows it in
 * mTxtNextTime.
 */
package app.review.callback;

import android.view.View;

import com.rallarex.todolist.ui.review.ReviewSettingActivity;

import java.util.Date;
import org.joda.time.DateTime;

/**
 * 选择下次回顾日期后, 以 "yyyy-MM-dd" 保存到 activity 并显示.
 */
public final class NextTimeDateCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final ReviewSettingActivity activity;

    public NextTimeDateCallback(ReviewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        ReviewSettingActivity setting = activity;
        // date must be non-null. It is read in the device's default time zone, so only the local
        // day is kept and the time of day is dropped.
        setting.nextTime = new DateTime(date.getTime()).toString("yyyy-MM-dd");
        setting.setDateText(setting.mTxtNextTime, setting.nextTime);
    }
}
