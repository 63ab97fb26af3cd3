/*
 * A date-and-time picker dialog built on BasePickerView. The constructor fills the inherited
 * config with the range, wheel styling, colours and labels, then builds the PickerController that
 * every later call goes through. Each shortcut button and setTimeMillis turns a time into a
 * Calendar and passes it through applyCalendar to the controller. Confirm makes the controller
 * deliver the selected time before dismissing. hintView and resetView are only assigned in
 * customLayout, so setHint needs that callback to have run first.
 */
package app.common;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.ui.home.listener.MinuteOptions;
import app.util.CommonUtils;
import app.util.DateUtils;
import ui.timepicker.BasePickerView;
import ui.timepicker.PickerController;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

import java.util.Calendar;

public class DatePickerView extends BasePickerView implements CustomListener, View.OnClickListener {

    /**
     * Wheel mode object passed to build; created with 0 in the constructor.
     */
    public MinuteOptions pickerMode;

    public Activity activity;

    /**
     * Assigned at the end of the constructor; applyCalendar, onClick and setOnDismissListener all
     * read it without a null check.
     */
    public PickerController presenter;

    public TextView hintView;

    public TextView resetView;

    /**
     * Notified by the cancel button, and by a hint tap only when the hint text equals
     * R.string.few; it may stay null.
     */
    public OnConfirmListener callback;

    public DatePickerView(Activity activity, OnTimeSelectListener listener) {
        super(activity, listener);
        this.activity = activity;
        pickerMode = new MinuteOptions(0);
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January here and 11 below is December; only
        // year, month and day are overwritten, and the time of day keeps the current clock.
        startDate.set(1990,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2140,11,31);
        config.selectedDate = nowDate;
        config.startDate = startDate;
        config.endDate = endDate;
        // Both flag arrays follow the setLabels order: year, month, day, hour, minute, second;
        // every wheel but the year wraps, and type hides only the last wheel.
        config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
        config.cyclic = true;
        config.isCenterLabel = true;
        config.isAlphaGradient =  false;
        config.showLabels = true;
        config.itemsVisibleCount = 7;
        config.textSizeContent = 19;
        config.textSizeTitle = 20;
        config.cancelable = true;
        config.lineSpacingMultiplier =  1.6f;
        config.type =  new boolean[]{true, true, true, true, true, false};
        // Passes this as the CustomListener, so the layout's views reach customLayout for wiring.
        setLayoutRes(R.layout.layout_date_picker_minute, this);

        // Centre-row text takes the colour resource chosen by CommonUtils.getAltThemeResId, while
        // the rows above and below use text_gray6.
        int color = activity.getResources().getColor(CommonUtils.getAltThemeResId());
        config.textColorCenter = color;
        color = ContextCompat.getColor(activity,R.color.text_gray6);
        config.textColorOut = color;
        // The picker is attached to the activity's content frame instead of a separate window.
        ViewGroup group = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        config.decorView = group;
        color = ContextCompat.getColor(activity,R.color.divider);
        config.dividerColor = color;

        // One label per wheel in year, month, day, hour, minute, second order; the day wheel shows
        // no label.
        setLabels("年", "月", "", "时", "分", "秒");
        // Created last so every config field above is already set when the controller is built
        // from it.
        presenter = build(pickerMode);
    }


    @Override
    public void customLayout(View view) {
        // Every tappable view is routed to the single onClick switch, which tells them apart by
        // id; resetView is kept but given no listener.
        TextView confirmView = (TextView) view.findViewById(R.id.confirmView);
        resetView = (TextView) view.findViewById(R.id.resetView);
        hintView = (TextView) view.findViewById(R.id.hintView);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView today = (TextView) view.findViewById(R.id.today);
        TextView tomorrow = (TextView) view.findViewById(R.id.tomorrow);
        TextView nextWeek = (TextView) view.findViewById(R.id.nextWeek);
        TextView nextMonth = (TextView) view.findViewById(R.id.nextMonth);
        TextView nextYear = (TextView) view.findViewById(R.id.nextYear);


        cancel.setOnClickListener(this);
        today.setOnClickListener(this);
        tomorrow.setOnClickListener(this);
        nextWeek.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
        nextYear.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        hintView.setOnClickListener(this);
    }

    /**
     * An empty or null hint hides the view with INVISIBLE, not GONE, so the layout keeps its
     * space.
     */
    public void setHint(String hint) {
        if(!TextUtils.isEmpty(hint)) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        } else {
            hintView.setVisibility(View.INVISIBLE);
        }
    }

    // 向上取整到 5 分钟
    public void setTimeMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        long five = 1000 * 60 * 5;
        // Integer division drops the partial interval, and a remainder adds one whole interval
        // back; e.g. 1,000,000 ms gives 900,000 plus 300,000 = 1,200,000, while an exact multiple
        // stays unchanged.
        long millis = timeMillis / five * five;
        long remainer = timeMillis % (five) ;
        if (remainer > 0) {
            millis += five;
        }
        // A zero or negative result leaves the calendar at the current time instead of setting it.
        if (millis > 0)
            calendar.setTimeInMillis(millis);
        applyCalendar(calendar);
    }

    /**
     * The Calendar is stored by reference on the controller's config, and refreshSelectedDate
     * moves the wheels to it.
     */
    public final void applyCalendar(Calendar calendar) {
        presenter.config.selectedDate = calendar;
        presenter.refreshSelectedDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmView:
                // Delivers the result before dismissing, so the OnTimeSelectListener sees the
                // current wheel values.
                presenter.deliverResult();
                presenter.dismiss();
                break;
            case R.id.today:
                applyCalendar(Calendar.getInstance());
                break;
            case R.id.tomorrow:
                applyCalendar(DateUtils.getInstance().getTomorrowCalendar());
                break;
            case R.id.nextWeek:
                applyCalendar(DateUtils.getInstance().getNextWeekCalendar());
                break;
            case R.id.nextMonth:
                applyCalendar(DateUtils.getInstance().getNextMonthCalendar());
                break;
            case R.id.nextYear:
                applyCalendar(DateUtils.getInstance().getNextYearCalendar());
                break;
            case R.id.cancel:
                if (callback != null) {
                    callback.onConfirm();
                }
                presenter.dismiss();
                break;
            case R.id.hintView:
                // Compares the hint text with the R.string.few resource; any other hint only
                // dismisses.
                if (hintView.getText().equals(activity.getString(R.string.few))) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
                presenter.dismiss();
                break;
        }
    }

    /**
     * Stored on the controller, which does the dismissing in onClick.
     */
    public void setOnDismissListener(OnDismissListener dismissListener) {
        presenter.dismissListener = dismissListener;
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
