/*
 * A bottom-sheet dialog for choosing a review interval with two wheels, a count and a unit of 天,
 * 周, 月 or 年. The constructor does all the setup, including layout, window, wheel styling and
 * listeners, while onCreate only calls super. Turning the number wheel rebuilds a summary in the
 * shared textBuilder and shows it through setSummary. The unit wheel is handled by
 * SelectPageListener. The finish button turns both wheel positions into a rule built from the
 * count and a letter D, W, M or Y, passes it to the listener cast to
 * ReviewSettingActivity.ReviewSettingListener, and dismisses; cancel only dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.review.ReviewSettingActivity;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.Arrays;

public class WheelRepeatDialog extends Dialog implements View.OnClickListener {

    public View contentView;

    public TextView summaryView;

    public WheelView numberWheel;
    public WheelView unitWheel;

    public OnReviewSetListener listener;
    /**
     * Always the number wheel index plus one, so the first wheel item means a count of 1.
     */
    public int selectedCount = 1;
    public String unit = "天";
    /**
     * Added to the summary only when the unit is 周.
     */
    public String suffix = "";

    /**
     * Wheel order is the mapping used in onClick: index 0 to 3 give D, W, M and Y.
     */
    public String[] units = new String[] {"天", "周", "月", "年"};

    public WheelRepeatDialog(@NonNull Context context) {
        super(context);
        context.getResources().getDimensionPixelOffset(R.dimen.bottomsheet_peek_height_min);
        context.getResources().getDimensionPixelOffset(R.dimen.alert_dialog_height);
        // Must exist before numberWheelListener is created and used below; it is the one builder
        // shared by all summary updates.
        textBuilder = new StringBuilder();

        setContentView(R.layout.dialog_select_wheel_repeat);
        Point point = new Point();
        Window window = getWindow();
        if (null != window) {
            // Pins the window to the bottom with the bottom-sheet animation, then stretches it to
            // the full display width.
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(point);
            params.width = point.x;
            window.setAttributes(params);
        }

        TextView cancelBtn = (TextView) findViewById(R.id.btn_cancel);
        TextView finishBtn = (TextView) findViewById(R.id.btn_func);
        numberWheel = findViewById(R.id.wheelNumber);
        unitWheel = findViewById(R.id.wheelUnit);
        cancelBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        summaryView = findViewById(R.id.tv_summary);
        contentView = findViewById(R.id.content);

        TextView tvNumberUnit = findViewById(R.id.tvNumberUnit);
        BgTextView btvMeasure = findViewById(R.id.btvMeasure);
        ViewGroup.LayoutParams layoutParams = btvMeasure.getLayoutParams();

        numberWheel.setTextSize(20);
        numberWheel.setCyclic(false);
        numberWheel.setItemsVisibleCount(3);
        numberWheel.setLineSpacingMultiplier(2.0f);
        numberWheel.setDividerColor(Color.TRANSPARENT);
        numberWheel.setTextColorOut(ContextCompat.getColor(getContext(),R.color.text_gray6));
        numberWheel.setTextColorCenter(ContextCompat.getColor(getContext(),R.color.text_black1));
        // Posted rather than run here, so it executes later on the UI thread, once the view is
        // attached, with the BgTextView and its layout params.
        numberWheel.post(new TextHeightRunnable(this, layoutParams, btvMeasure));

        unitWheel.setTextSize(20);
        unitWheel.setCyclic(false);
        unitWheel.setItemsVisibleCount(3);
        unitWheel.setLineSpacingMultiplier(2.0f);
        unitWheel.setDividerColor(Color.TRANSPARENT);
        unitWheel.setTextColorOut(ContextCompat.getColor(getContext(),R.color.text_gray6));
        unitWheel.setTextColorCenter(ContextCompat.getColor(getContext(),R.color.text_black1));

        // The count wheel covers 1 to 100; the wheel index is turned back into a count by adding
        // one.
        AppHelper.setRangeAdapter(1, 100, numberWheel);
        unitWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(Arrays.asList(units)));

        numberWheelListener = new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // e.g. index 2 with 月 gives 每3个月, with 周 gives 每3周 plus suffix, and with 天 or 年
                // gives 每3天 or 每3年.
                selectedCount = index + 1;
                unit = units[unitWheel.getCurrentItem()];
                switch (unit) {
                    case "天":
                        textBuilder.setLength(0);
                        textBuilder.append("每").append(selectedCount).append(unit);
                        setSummary(textBuilder.toString(),"");
                        break;
                    case "周":
                        textBuilder.setLength(0);
                        textBuilder.append("每").append(selectedCount).append(unit);
                        setSummary(textBuilder.toString(),suffix);
                        break;
                    case "月":
                        textBuilder.setLength(0);
                        textBuilder.append("每");
                        textBuilder.append(selectedCount).append("个").append(unit);
                        setSummary(textBuilder.toString(),"");
                        break;
                    case "年":
                        textBuilder.setLength(0);
                        textBuilder.append("每");
                        textBuilder.append(selectedCount).append(unit);
                        setSummary(textBuilder.toString(),"");
                        break;
                }

            }
        };
        numberWheel.setOnItemSelectedListener(numberWheelListener);
        // Field initializers run before the constructor body, so unitWheelListener already holds
        // its SelectPageListener here even though it is declared below.
        unitWheel.setOnItemSelectedListener(unitWheelListener);
    }

    public com.contrarywind.listener.OnItemSelectedListener numberWheelListener;

    public com.contrarywind.listener.OnItemSelectedListener unitWheelListener = new SelectPageListener(this);

    public StringBuilder textBuilder;

    /**
     * Non-empty content is placed with the title into the repeat_summary_frame string; otherwise
     * the title is shown alone.
     */
    public final void setSummary(String title, String content) {
        if (!TextUtils.isEmpty(content)) {
            summaryView.setText(getContext().getString(R.string.repeat_summary_frame, title, content));
        } else {
            summaryView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_func) {
            // Reads both wheels directly instead of the cached fields; e.g. number index 6 and
            // unit index 1 give count "7" and unit 周, and the rule is built from "7" and "W".
            String count = String.valueOf(numberWheel.getCurrentItem() + 1);
            unit = units[unitWheel.getCurrentItem()];
            switch (unit) {
                case "天":
                    if (null != listener) {
                        String repeatRule = AppHelper.concatTwoStrings(count, "D");
                        ((ReviewSettingActivity.ReviewSettingListener)listener).onSettingChanged(repeatRule);
                    }
                    break;
                case "周":
                    if (null != listener) {
                        String repeatRule = AppHelper.concatTwoStrings(count, "W");
                        ((ReviewSettingActivity.ReviewSettingListener)listener).onSettingChanged(repeatRule);
                    }
                    break;
                case "月":
                    if (null != listener) {
                        String repeatRule = AppHelper.concatTwoStrings(count, "M");
                        ((ReviewSettingActivity.ReviewSettingListener)listener).onSettingChanged(repeatRule);
                    }
                    break;
                case "年":
                    if (null != listener) {
                        String repeatRule = AppHelper.concatTwoStrings(count, "Y");
                        ((ReviewSettingActivity.ReviewSettingListener)listener).onSettingChanged(repeatRule);
                    }
                    break;
            }
            // Dismisses after any unit, even when no listener is set.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Declares no methods; onClick casts the listener to
     * ReviewSettingActivity.ReviewSettingListener, so any other implementation throws on finish.
     */
    public interface OnReviewSetListener {

    }

}
