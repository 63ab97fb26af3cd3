/*
 * Bottom-sheet dialog for picking how long a clock-in continues: a four-column grid of seven
 * duration labels and, for the custom choice with type value 6, a panel of year, month and day
 * wheels. It shares two pieces of state with its listeners: selectedIndex for the grid and
 * selectedDate for the wheels. ContinueTypeConfirmListener reads both on confirm, and
 * CancelClickListener only dismisses. The constructor seeds selectedDate. The grid, wheels and
 * WheelSelectListener instances exist only after onCreate, so fillDays and the wheel callbacks
 * depend on it having run.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.adapter.ClockInContinueTypeAdapter;
import com.rallarex.todolist.model.clockin.ClockInWeekModel;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.widget.AppHelper;
import app.util.DateUtils;

public class ClockInContinueDialog extends Dialog {

    public static final int TYPE_WEEK = 0;

    /**
     * Assigned in onCreate from the layout and null before it; fillDays writes to dayWheel.
     */
    public WheelView yearWheel, monthWheel, dayWheel;
    /**
     * Filled in onCreate with 151 labels for years MIN_YEAR to MAX_YEAR, so a year's wheel index
     * is year minus MIN_YEAR.
     */
    public final ArrayList<String> years = new ArrayList<>(150);
    public final ArrayList<String> months = new ArrayList<>(12);
    public final ArrayList<String> days = new ArrayList<>(31);

    /**
     * selectedDate is a separate Calendar from initialDate, so wheel edits change only
     * selectedDate.
     */
    public Calendar initialDate, selectedDate;

    public Point size = new Point();
    public RecyclerView recyclerView;
    public LinearLayoutCompat layoutCompat;
    public ClockInContinueTypeAdapter typeAdapter;


    public int initialType = 0;
    /**
     * Labels paired by index with typeValues. Value 6 (index 6) is the one that shows the wheel
     * panel, and value 0 sits at index 5, so indexes and values differ.
     */
    public String[] typeNames = {"21天","一个月","三个月","六个月","一年","无限期","自定义"};
    public int[] typeValues = {1, 2, 3, 4, 5, 0, 6};
    /**
     * Index into both typeNames and typeValues; it stays 0 when initialType matches no value.
     */
    public int selectedIndex = 0;
    /**
     * Set through setOnChooseTypeListener and read by ContinueTypeConfirmListener; confirm reports
     * nothing while it is null.
     */
    public OnTypeChosenListener typeListener;

    public ClockInContinueDialog(@NonNull Activity context, String tabName,
                                 Calendar initialDate, int initialType, String endDateStr) {
        super(context);
        this.initialDate = initialDate;
        // Copies the millis instead of aliasing initialDate, so later wheel edits leave the
        // caller's Calendar unchanged.
        this.selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(initialDate.getTimeInMillis());

        // A non-empty endDateStr, parsed as "yyyy-MM-dd", replaces the copied start time, so the
        // wheels open on that end date.
        if(!TextUtils.isEmpty(endDateStr)){
            selectedDate.setTimeInMillis(DateUtils.getInstance().parseMillis(endDateStr,"yyyy-MM-dd"));
        }

        this.initialType = initialType;
    }


    /**
     * Gives all three wheels the same non-cyclic look with three visible rows, so scrolling stops
     * at the first and last label.
     */
    public final void setupWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(3);
        wheelView.setTextColorCenter(Color.parseColor("#454545"));
        wheelView.setTextColorOut(Color.parseColor("#a2a2a2"));
        wheelView.setTextSize(17f);
        wheelView.setLineSpacingMultiplier(2.5f);

        wheelView.setVerticalFadingEdgeEnabled(true);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setDividerColor(Color.parseColor("#eaeaea"));
        wheelView.setFadingEdgeLength(5);
    }

    /**
     * Rebuilds the day labels from initDay to the calendar month's actual maximum. For example,
     * initDay 1 in a 30-day month gives 30 labels, and position p then means day p + 1. The
     * current index is applied again after the adapter swap.
     */
    public final void fillDays(Calendar calendar, int initDay) {
        days.clear();
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.MONTH);

        for (int i = initDay; i <= maxDays; i++) {
            days.add(i + "日");
        }
        // A new adapter is set on each call because the list length changes with the month.
        dayWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(days));
        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_clock_in_continue_type);

        Window window = getWindow();
        if(window != null) {
            // Passes bottom gravity and the bottom-sheet animation style to
            // AppHelper.applyWindowStyle, then widens the window to the display width read into
            // size.
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(size); // 获取屏幕大小
            lp.width = size.x;
            window.setAttributes(lp);
        }

        recyclerView = findViewById(R.id.clock_in_continue_type_recycler_view);
        layoutCompat = findViewById(R.id.layout_custom_continue);
        yearWheel = findViewById(R.id.wheel_view_year);
        monthWheel = findViewById(R.id.wheel_view_month);
        dayWheel = findViewById(R.id.wheel_view_day);

        // Four columns lay the seven labels out as a row of four and a row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        typeAdapter = new ClockInContinueTypeAdapter();
        recyclerView.setAdapter(typeAdapter);

        for (int i = 0; i < typeNames.length; i++) {
            ClockInWeekModel m = new ClockInWeekModel();
            m.setWeekName(typeNames[i]);
            // The values are distinct, so at most one label matches. For example, initialType 0
            // selects index 5 and hides the custom panel. When nothing matches, the panel keeps
            // its layout visibility.
            if(typeValues[i] == initialType) {
                selectedIndex = i;
                m.setSelected(true);
                if (typeValues[selectedIndex] == 6) {
                    layoutCompat.setVisibility(View.VISIBLE);
                } else {
                    layoutCompat.setVisibility(View.GONE);
                }
            }
            typeAdapter.addData(m);
        }
        // The click listener gets this dialog so it can reach the grid state.
        typeAdapter.setOnItemClickListener(new TypeItemClickListener(this));


        setupWheel(yearWheel);
        setupWheel(monthWheel);
        setupWheel(dayWheel);

        if(initialDate == null){
            initialDate = Calendar.getInstance();
        }
        // The wheel positions come from selectedDate, not initialDate.
        int iniYear = selectedDate.get(Calendar.YEAR);
        int iniMonth = selectedDate.get(Calendar.MONTH);
        int iniDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = selectedDate;

        int MIN_YEAR = 1990;
        int MAX_YEAR = 2140;
        years.clear();
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            years.add(i + "年");
        }

        // Init months
        months.clear();
        // Labels run from 1 to 12 while Calendar.MONTH is zero-based, so the month field is used
        // directly as the wheel index.
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }

        // The day count comes from selectedDate, which may be the end date. The wheels below are
        // positioned from selectedDate as well.
        fillDays(startDate, 1);

        yearWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(years));
        monthWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(months));

        // For example, a year 10 past MIN_YEAR lands at index 10. MIN_YEAR must match the 1990
        // offset in WheelSelectListener.
        yearWheel.setCurrentItem(iniYear - MIN_YEAR);
        monthWheel.setCurrentItem(iniMonth);
        // The day list starts at 1, so day d sits at index d - 1.
        dayWheel.setCurrentItem(iniDay - 1);

        // Index 0, 1 or 2 tells the shared listener class which date field to write.
        yearWheel.setOnItemSelectedListener(new WheelSelectListener(0, null));
        monthWheel.setOnItemSelectedListener(new WheelSelectListener(1, null));
        dayWheel.setOnItemSelectedListener(new WheelSelectListener(2, null));

        // Confirm and Cancel buttons
        findViewById(R.id.txt_continue_confirm).setOnClickListener(new ContinueTypeConfirmListener(this));
        findViewById(R.id.txt_continue_cancel).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * One instance per wheel. Being an inner class, it writes straight into the enclosing dialog's
     * selectedDate, which confirm later reads.
     */
    public class WheelSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
        public final int wheelIndex;

        public WheelSelectListener(int wheelIndex, TypeItemClickListener typeListener) {
            this.wheelIndex = wheelIndex;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onItemSelected(int position) {
            switch (wheelIndex) {
                case 0://Year wheel listener
                    // Reverses the year index mapping; this 1990 has to stay equal to MIN_YEAR in
                    // onCreate.
                    selectedDate.set(Calendar.YEAR, position + 1990);

                    break;
                case 1: //Months wheel
                    // The offset lies between -11 and 11, so the year does not change.
                    // Calendar.add clamps the day to the new month's length; for example, day 31
                    // moved into a 30-day month becomes 30. The day labels are then rebuilt for
                    // that month.
                    selectedDate.add(Calendar.MONTH, position - selectedDate.get(Calendar.MONTH));
                    fillDays(selectedDate, 1);

                    break;
                case 2: //Days wheel
                    // Position 0 is label "1日", hence the + 1.
                    selectedDate.set(Calendar.DAY_OF_MONTH, position + 1);
                    break;
            }
        }
    }

    public void setOnChooseTypeListener(OnTypeChosenListener listener) {
        this.typeListener = listener;
    }


    /**
     * type is a typeValues entry, and startDate carries selectedDate's millis, which may have come
     * from endDateStr.
     */
    public interface OnTypeChosenListener {
        void onTypeChosen(int type, long startDate);
    }
}
