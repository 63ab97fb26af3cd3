/*
 * Bottom dialog with two wheels, one for a future or past choice and one for a day count from 1 to
 * 365. The current picks live in selectedFutureIndex and selectedDay and are handed to dayListener
 * on confirm. Set those fields, hideFuture and the listener before the content is built, because
 * onContentReady reads them once to fill and position the wheels.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DayPickerDialog extends BaseTitleDialog {
    public int selectedFutureIndex; // selected item of the future/past wheel
    /**
     * One-based day count; the wheel shows it at index selectedDay - 1, and 0 leaves the wheel at
     * its default position.
     */
    public int selectedDay = 1;

    public OnSelectDayListener dayListener;
    /**
     * When true, the future entry is omitted, so index 0 of the first wheel then means the past
     * entry.
     */
    public boolean hideFuture;
    public final String title;

    public DayPickerDialog(@NonNull Activity context,String title) {
        super(context);
        this.title = title;
    }


    @Override
    public String getTitleText() {
        return title;
    }


    @Override
    public void onContentReady() {
        setTitleColor(CommonUtils.getAltThemeResId());

        setOnTitleClickListener(new TitleClickListener() {
            @Override
            public void onConfirm() {
                // Sends whatever the two fields hold at confirm time; the dialog is dismissed
                // whether or not a listener is set.
                if (dayListener != null) dayListener.onDaySelected(selectedFutureIndex, selectedDay);
                dismiss();
            }

            @Override
            public void onCancel() {

            }
        });

        // Initialize wheels here
        WheelView wvIsFuture = findViewById(R.id.wv_is_future);
        WheelView wvDays = findViewById(R.id.wv_days);

        configureWheel(wvIsFuture);
        configureWheel(wvDays);

        // Must follow configureWheel, which turns cycling off; only the day wheel wraps, from 365
        // back to 1.
        wvDays.setCyclic(true);

        // Set default selection
        wvIsFuture.setCurrentItem(selectedFutureIndex);
        if (selectedDay != 0) {
            // For example, selectedDay 30 selects index 29, the 30天 item.
            wvDays.setCurrentItem(selectedDay - 1);
        }

        List<String> futureItems = new ArrayList<>();
        if (!hideFuture) futureItems.add("在未来");
        futureItems.add("在过去");

        wvIsFuture.setAdapter(new ArrayWheelAdapter<>(futureItems));

        List<String> dayItems = new ArrayList<>();
        for (int i = 1; i <= 365; i++) {
            dayItems.add(i + "天");
        }
        wvDays.setAdapter(new ArrayWheelAdapter<>(dayItems));

        wvIsFuture.setOnItemSelectedListener(new ModeChangeListener(this));

        // Listen for day selection
        wvDays.setOnItemSelectedListener(new OneBasedIndexListener(this));
    }

    public final void configureWheel(WheelView wv) {
        wv.setCyclic(false);
        wv.setItemsVisibleCount(3);
        wv.setTextColorCenter(Color.parseColor("#454545"));
        wv.setTextColorOut(Color.parseColor("#a2a2a2"));
        wv.setTextSize(17);
        wv.setLineSpacingMultiplier(2.5f);
        wv.setVerticalFadingEdgeEnabled(true);
        wv.setAlphaGradient(true);
        wv.setDividerType(WheelView.DividerType.FILL);
        wv.setDividerColor(Color.parseColor("#eaeaea"));
        wv.setFadingEdgeLength(5);
    }

    public void setOnSelectDayListener(OnSelectDayListener listener) {
        this.dayListener = listener;
    }

    public interface OnSelectDayListener {
        void onDaySelected(int futureIndex, int dayValue);
    }

    @Override
    public double getHeightRatio() {
        return 0.268;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_day_picker;
    }
}
