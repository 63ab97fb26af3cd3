/*
 * Runs an Android CountDownTimer that writes a day, hour, minute and second countdown into four
 * text views of the activity that the listener holds. On each tick the remaining milliseconds are
 * split into fields, zero-padded and joined with spaces, and the result is split again to feed
 * each view. onFinish sets all four views to "00". Both callbacks cast the listener to
 * AnniversaryCountdownListener, so no other listener type can be passed.
 */
package app.util;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.ui.activity.AnniversaryActivity.AnniversaryCountdownListener;

public class CountdownTimer extends CountDownTimer {

    public final AppUtils.AnniversaryListener listener;

    public CountdownTimer(long millisInFuture, long countDownInterval, AppUtils.AnniversaryListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds remaining. Under 1000 ms gives 0, which leaves showString empty, so the
        // views keep their last values.
        long allSecond = millisUntilFinished / 1000;

        String showString = "";
        if (allSecond > 0) {
            long allMinute = allSecond / 60;

            int second = (int) (allSecond % 60);

            // Example: 90061 s gives second 1 and 1501 minutes, then minute 1 and 25 hours, then
            // day 1 and hour 1, shown as "01 01 01 01".
            int allHour = (int) (allMinute / 60);
            int minute = (int) (allMinute % 60);

            int day = allHour / 24;
            int hour = allHour % 24;
            String dayText = AppHelper.concatIntString(day, "");
            String hourText = AppHelper.concatIntString(hour, "");
            String minuteText = AppHelper.concatIntString(minute, "");
            String secondText = AppHelper.concatIntString(second, "");
            // Only values below 10 are padded, so 100 or more days shows three digits.
            if (day < 10)
                dayText = AppHelper.concatTwoStrings("0", dayText);
            if (hour < 10)
                hourText = AppHelper.concatTwoStrings("0", hourText);
            if (minute < 10)
                minuteText = AppHelper.concatTwoStrings("0", minuteText);
            if (second < 10)
                secondText = AppHelper.concatTwoStrings("0", secondText);
            showString = AppHelper.appendTwoStrings(AppHelper.builderFiveStrings(dayText, " ", hourText, " ", minuteText), " ", secondText);
        }

        if (!TextUtils.isEmpty(showString)) {
            // Splitting on the single spaces placed between the fields gives the day, hour, minute
            // and second parts in that order.
            String[] strArr = showString.split(" ");
            String dayPart = strArr[0];
            String hourPart = strArr[1];
            String minutePart = strArr[2];
            String secondPart = strArr[3];
            AppUtils.AnniversaryListener anniversaryListener = this.listener;
            if (anniversaryListener != null) {
                AnniversaryCountdownListener countdownListener = (AnniversaryCountdownListener) anniversaryListener;
                countdownListener.activity.mTxtAppointmenDay.setText(dayPart);
                countdownListener.activity.mTxtAppointmenHour.setText(hourPart);
                countdownListener.activity.mTxtAppointmenMinute.setText(minutePart);
                countdownListener.activity.mTxtAppointmenSecond.setText(secondPart);
            }
        }
    }

    @Override
    public void onFinish() {
        AppUtils.AnniversaryListener anniversaryListener = this.listener;
        if (anniversaryListener != null) {
            AnniversaryCountdownListener countdownListener = (AnniversaryCountdownListener) anniversaryListener;
            // At the end every field is shown as "00", whatever the last tick displayed.
            countdownListener.activity.mTxtAppointmenDay.setText("00");
            countdownListener.activity.mTxtAppointmenHour.setText("00");
            countdownListener.activity.mTxtAppointmenMinute.setText("00");
            countdownListener.activity.mTxtAppointmenSecond.setText("00");
        }
    }
}
