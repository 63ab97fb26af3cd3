/*
 * A date and time picker built on BasePickerView with the pickerview_time layout. The constructor
 * fills the shared PickerConfig: the selected date set to now, text sizes, colors, the content
 * view and six Chinese unit labels. It then registers itself for customLayout, which hooks up the
 * submit, cancel and two tab radio buttons; the tabs switch the time panel between visible and
 * invisible. setMinTime must run before submit, cancel or setOnDismissListener are used, because
 * it builds the PickerController those three rely on.
 */
package app.common;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ui.timepicker.BasePickerView;
import ui.timepicker.NumberRange;
import ui.timepicker.PickerConfig;
import ui.timepicker.PickerController;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.Calendar;

public class TimePickerDialog extends BasePickerView implements CustomListener, View.OnClickListener {
    /**
     * Null until setMinTime runs; each setMinTime call replaces it with a newly built controller.
     */
    public PickerController pickerController;
    public Calendar endDate;
    /**
     * Tab choice made before the layout existed; customLayout reads it once when it wires the
     * views.
     */
    public boolean showTimeTab;
    public Activity mContext;
    /**
     * Range 0 to 59 that setMinTime passes to build.
     */
    public NumberRange timeRange;
    public RadioButton radioDate;
    public RadioButton radioTime;
    public ConstraintLayout layoutPanelTime;

    public TimePickerDialog(Activity activity, OnTimeSelectListener onTimeSelectListener) {
        super(activity, onTimeSelectListener);
        this.mContext = activity;
        this.timeRange = new NumberRange(0, 59);

        Calendar calendar = Calendar.getInstance();
        this.config.selectedDate = calendar;
        // Six flags, one per column, matching the six labels set below; only the first is false.
        this.config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
        PickerConfig pickerConfig = this.config;
        pickerConfig.cancelable = true;
        pickerConfig.cyclic = false;
        pickerConfig.isCenterLabel = false;
        pickerConfig.isAlphaGradient = true;
        pickerConfig.textSizeSubmitCancel = 20;
        pickerConfig.textSizeTitle = 20;
        pickerConfig.itemsVisibleCount = 7;
        pickerConfig.textSizeContent = 20;
        pickerConfig.showLabels = true;
        pickerConfig.lineSpacingMultiplier = 1.6f;
        pickerConfig.dividerType = WheelView.DividerType.NONE;
        // Six-column mask in which only the first three flags are true.
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};

        // customLayout(View) wires the inflated views; until it runs, radioDate, radioTime and
        // layoutPanelTime stay null.
        setLayoutRes(R.layout.pickerview_time, this);

        // Cancel text uses animate_color and confirm text uses random_color_1, both resolved
        // through the activity.
        int backBtnColor = ContextCompat.getColor(mContext, R.color.animate_color);
        this.config.textColorCancel = backBtnColor;

        int confirmBtnColor = ContextCompat.getColor(mContext, R.color.random_color_1);
        this.config.textColorConfirm = confirmBtnColor;

        // Read through the activity's window, which is why the constructor needs an Activity and
        // not just a Context.
        ViewGroup contentContainer = (ViewGroup) this.mContext.getWindow().getDecorView().findViewById(android.R.id.content);
        this.config.decorView = contentContainer;

        int bgColor = ContextCompat.getColor(mContext, R.color.edit_default_bg_color);

        this.config.bgColorWheel = bgColor;
        // One label per column: year, month, day, hour, minute and second.
        setLabels("年", "月", "日", "时", "分", "秒");
    }

    @Override
    public void customLayout(View view) {
        View btnSubmit = view.findViewById(R.id.btnSubmit);
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        layoutPanelTime = (ConstraintLayout) view.findViewById(R.id.layout_panel_time);
        radioDate = (RadioButton) view.findViewById(R.id.radio_date);
        radioDate.setOnClickListener(this);
        // This default is applied again or overridden by the showTimeTab branch below.
        radioDate.setChecked(true);
        layoutPanelTime.setVisibility(View.INVISIBLE);
        radioTime = (RadioButton) view.findViewById(R.id.radio_time);
        radioTime.setOnClickListener(this);
        // A selectTimeTab or selectDateTab call made before inflation takes effect here through
        // showTimeTab.
        if (showTimeTab){
            radioTime.setChecked(true);
            radioDate.setChecked(false);
            layoutPanelTime.setVisibility(View.VISIBLE);
        } else {
            radioDate.setChecked(true);
            radioTime.setChecked(false);
            layoutPanelTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Before the layout is inflated, only the flag is stored; customLayout(View) applies it later.
     */
    public void selectTimeTab() {
        // A non-null radioDate is taken to mean customLayout has run, so radioTime and
        // layoutPanelTime are set as well.
        if (radioDate != null) {
            radioTime.setChecked(true);
            radioDate.setChecked(false);
            layoutPanelTime.setVisibility(View.VISIBLE);
        } else {
            showTimeTab = true;
        }
    }

    /**
     * Mirror of selectTimeTab for the date tab; before inflation it clears the flag, so
     * customLayout keeps the date tab checked.
     */
    public void selectDateTab() {
        if (radioDate != null) {
            radioDate.setChecked(true);
            radioTime.setChecked(false);
            layoutPanelTime.setVisibility(View.INVISIBLE);
        } else {
            showTimeTab = false;
        }
    }

    /**
     * Only valid after customLayout(View) has run; before that radioDate is null.
     */
    public boolean isDateSelected() {
        return radioDate.isChecked();
    }

    /**
     * Makes timeMillis the earliest selectable moment and 31 December 2140 the latest, then builds
     * pickerController from the current config, so config changes meant to take effect must come
     * before this call.
     */
    public void setMinTime(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December; hour, minute and second keep the
        // current time of day.
        endDate.set(2140, 11, 31);
        PickerConfig pickerConfig = this.config;
        pickerConfig.startDate = calendar;
        pickerConfig.endDate = endDate;
        pickerController = build(this.timeRange);
    }

    /**
     * Submit calls deliverResult and then dismiss on pickerController, cancel only calls dismiss,
     * and each radio tab checks itself, unchecks the other and shows or hides the time panel.
     */
    @Override
    public void onClick(View v) {
        // A switch on R.id values needs them to be compile-time constants, which they are in an
        // application module but not in a library module.
        switch (v.getId()) {
            case R.id.btnSubmit:
                pickerController.deliverResult();
                pickerController.dismiss();
                break;
            case R.id.btnCancel:
                pickerController.dismiss();
                break;
            case R.id.radio_date:
                // Both buttons are set explicitly on each tab click, so after a click exactly one
                // of them is checked.
                radioDate.setChecked(true);
                radioTime.setChecked(false);
                layoutPanelTime.setVisibility(View.INVISIBLE);
                break;
            case R.id.radio_time:
                radioTime.setChecked(true);
                radioDate.setChecked(false);
                layoutPanelTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Stored on the controller that exists at call time, so setMinTime must have run first.
     */
    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.pickerController.dismissListener = dismissListener;
    }
}
