/*
 * Shows and edits a review rule and the last and next review times handed in through the intent,
 * then sends all three back as the activity's result. initView2 reads the extras into the three
 * string fields and renders them. The rule button opens a WheelRepeatDialog, built on first use,
 * whose listener writes the new rule back into reviewFreq. The date button opens a DatePickerView,
 * also built on first use, preset from nextTime. The back key and the back image both go through
 * returnResult, which hands the current fields to the caller and finishes.
 */
package com.rallarex.todolist.ui.review;

import app.ui.dialog.WheelRepeatDialog;
import app.review.callback.NextTimeDateCallback;
import app.common.DatePickerView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * 回顾设置
 */
public class ReviewSettingActivity extends BaseActivity {
    /**
     * Told by WheelRepeatDialog when a rule such as "3W" is confirmed.
     */
    public interface ReviewSettingListener extends WheelRepeatDialog.OnReviewSetListener {
        void onSettingChanged(String reviewFreq);
    }

    @BindView(R.id.txt_rule)
    public TextView mTxtRule;
    @BindView(R.id.txt_next_time)
    public TextView mTxtNextTime;
    @BindView(R.id.txt_last_time)
    public TextView mTxtLastTime;

    /**
     * Rule as a count followed by one unit letter D, W, M or Y, e.g. "3W"; it is null or empty
     * when no rule was passed in.
     */
    public String reviewFreq;
    /**
     * Times as strings: setDateText parses them with DateTime.parse, while the date button parses
     * nextTime with the pattern yyyy-MM-dd.
     */
    public String lastTime;
    public String nextTime;

    public WheelRepeatDialog ruleDialog;
    public DatePickerView timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_setting;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("检视设置");
        }

        // The incoming keys are reviewFreq, lastTime and nextTime; returnResult sends the times
        // back under different keys, lastReviewTime and nextReviewTime.
        reviewFreq = getIntent().getStringExtra("reviewFreq");
        lastTime = getIntent().getStringExtra("lastTime");
        nextTime = getIntent().getStringExtra("nextTime");

        showReviewRule(reviewFreq);
        setDateText(mTxtLastTime, lastTime);
        setDateText(mTxtNextTime, nextTime);
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("reviewFreq", reviewFreq);
        intent.putExtra("lastReviewTime", lastTime);
        intent.putExtra("nextReviewTime", nextTime);
        // The caller must match this exact result code; the same three extras are sent whether or
        // not anything was changed.
        setResult(67812, intent);
        finish();
    }

    /**
     * Everything but the last character is parsed as the count and the last character is the unit,
     * so "12M" gives 12 and "M" and shows "12月". An unknown unit leaves the label unchanged, and a
     * prefix that is not a number makes parseInt throw NumberFormatException.
     */
    public final void showReviewRule(String reviewFreq) {
        if (TextUtils.isEmpty(reviewFreq)) {
            return;
        }

        int number = Integer.parseInt(reviewFreq.substring(0, reviewFreq.length() - 1));
        String unit = reviewFreq.substring(reviewFreq.length() - 1);

        switch (unit) {
            case "D":
                mTxtRule.setText(number + "天");
                break;
            case "W":
                mTxtRule.setText(number + "周");
                break;
            case "M":
                mTxtRule.setText(number + "月");
                break;
            case "Y":
                mTxtRule.setText(number + "年");
                break;
        }
    }

    /**
     * Empty input clears the view. Otherwise the string is parsed, both it and the current time
     * are reduced to local calendar dates, and a zero-day gap shows "今天" while any other gap, past
     * or future, shows the full year, month and day.
     */
    public final void setDateText(TextView textView, String date) {
        if (TextUtils.isEmpty(date)) {
            textView.setText("");
        } else {
            DateTime dt = DateTime.parse(date);
            Days dur = Days.daysBetween(new LocalDate(dt.getMillis()), new LocalDate());
            if (dur.getDays() == 0) {
                textView.setText("今天");
            } else {
                textView.setText(dt.toString("yyyy年MM月dd日"));
            }
        }
    }

    @OnClick({R.id.img_back, R.id.btn_rule, R.id.btn_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnResult();
                break;
            case R.id.btn_rule:
                if (ruleDialog == null) {
                    ruleDialog = new WheelRepeatDialog(this);
                    // The listener is set only once, when the dialog is first built; it copies the
                    // chosen rule into the activity's field (the parameter shadows it, hence the
                    // qualified this) and redraws the label.
                    ruleDialog.listener = new ReviewSettingListener() {
                        @Override
                        public void onSettingChanged(String reviewFreq) {
                            ReviewSettingActivity.this.reviewFreq = reviewFreq;
                            showReviewRule(reviewFreq);
                        }
                    };
                }
                ruleDialog.show();
                // With no rule yet, the dialog opens on its own default wheel positions.
                if (TextUtils.isEmpty(reviewFreq)) {
                    break;
                }
                // select the wheels matching the current frequency, e.g. "3W"
                int number = Integer.parseInt(reviewFreq.substring(0, reviewFreq.length() - 1));
                String unit = reviewFreq.substring(reviewFreq.length() - 1);
                // The unit wheel order is D, W, M, Y at indexes 0 to 3, and the number wheel is
                // zero-based, so "3W" selects unit 1 and number index 2 with the summary "每3周".
                switch (unit) {
                    case "D":
                        ruleDialog.unitWheel.setCurrentItem(0);
                        ruleDialog.setSummary("每" + number + "天", "");
                        ruleDialog.numberWheel.setCurrentItem(number - 1);
                        break;
                    case "M":
                        ruleDialog.unitWheel.setCurrentItem(2);
                        ruleDialog.numberWheel.setCurrentItem(number - 1);
                        ruleDialog.setSummary("每" + number + "月", "");
                        break;
                    case "W":
                        ruleDialog.unitWheel.setCurrentItem(1);
                        ruleDialog.numberWheel.setCurrentItem(number - 1);
                        ruleDialog.setSummary("每" + number + "周", "");
                        break;
                    case "Y":
                        ruleDialog.unitWheel.setCurrentItem(3);
                        ruleDialog.numberWheel.setCurrentItem(number - 1);
                        ruleDialog.setSummary("每" + number + "年", "");
                        break;
                }
                break;
            case R.id.btn_date:
                if (timePicker == null) {
                    // Built once and reused, so when nextTime is empty later clicks keep whatever
                    // state the picker last had.
                    timePicker = new DatePickerView(this, new NextTimeDateCallback(this));
                }
                if (!TextUtils.isEmpty(nextTime)) {
                    long millis = DateTime.parse(nextTime, DateTimeFormat.forPattern("yyyy-MM-dd")).getMillis();
                    // round up to the next five minutes
                    long step = 300000;
                    // Integer division floors to a multiple of five minutes and any remainder adds
                    // one step: 700000 ms floors to 600000 and becomes 900000.
                    long rounded = millis / step * step;
                    if (millis % step > 0L) {
                        rounded += step;
                    }
                    Calendar calendar = Calendar.getInstance();
                    // A result of zero or less, i.e. a date at or before the epoch, leaves the
                    // calendar at the current time.
                    if (rounded > 0L) {
                        calendar.setTimeInMillis(rounded);
                    }
                    timePicker.applyCalendar(calendar);
                }
                timePicker.presenter.show();
                break;
        }
    }
}
