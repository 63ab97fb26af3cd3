package ui.timepicker;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.Calendar;

/**
 * Settings of a date/time picker. BasePickerView fills them and PickerController reads them when
 * it is built. The flag arrays follow the wheel order: year, month, day, hour, minute, second.
 */
public class PickerConfig {
    public Context context;
    /** Told the chosen date when the picker delivers its result. */
    public OnTimeSelectListener timeSelectListener;
    /** Told the date each time a wheel settles; null leaves the wheels unwatched. */
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** Date the wheels start on; null means now. */
    public Calendar selectedDate;
    /** First and last day the wheels offer; null leaves 1900 and 2100. */
    public Calendar startDate;
    public Calendar endDate;

    /** Layout shown above the wheels, handed to customListener once inflated. */
    public int layoutRes;
    public CustomListener customListener;
    /** Parent the picker is laid over; null means the activity's content view. */
    public ViewGroup decorView;

    /** Which wheels show. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Whether the wheels wrap round. */
    public boolean cyclic;
    /** With cyclic set, which wheels wrap; null lets every wheel wrap. */
    public boolean[] cyclicColumns;
    /** Whether a tap outside the picker dismisses it. */
    public boolean cancelable = true;
    /** true draws each label beside the centre item only, false beside every item. */
    public boolean isCenterLabel = true;
    /** Whether items fade towards the edges of the wheels. */
    public boolean isAlphaGradient;
    /** Whether each day is followed by its weekday. */
    public boolean showLabels;

    /** Text sizes in sp: the wheels, and the btnSubmit, btnCancel and tvTitle views of the layout. */
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    /** Text colours of btnSubmit and btnCancel; 0 keeps the layout's own. */
    public int textColorConfirm;
    public int textColorCancel;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int bgColorWheel = 0xFFFFFFFF;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
}
