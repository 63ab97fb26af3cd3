/*
 * Screen for choosing how long an invite stays valid. Two wheels pick an amount from 1 to 60 and a
 * unit of minutes, hours or days, and a switch marks the invite as unlimited. initView2 reads the
 * starting time, type and islifelongsell extras, sets up the wheels and keeps timeValue, timeType
 * and timeUnit in step through the wheel listeners. Leaving through ll_back or the back key calls
 * finishWithResult, which returns time and type with result code 7884, and type 4 when the switch
 * is on.
 */
package com.rallarex.todolist.ui.shared;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.shared.listener.InviteWheelLayoutRunnable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 邀请-有效时间 设置
 */
public class InviteVaildTimeActivity extends BaseActivity {
    @BindView(R.id.bg_wheel)
    public BgTextView bgWheel;
    @BindView(R.id.linear_set_time)
    public LinearLayout mLinearSetTime;
    @BindView(R.id.view_set_time)
    public View mViewSetTime;
    @BindView(R.id.sw_time)
    public Switch mSwitchTime;
    @BindView(R.id.wv_time)
    public WheelView mWvTime;
    @BindView(R.id.wv_time_type)
    public WheelView mWvTimeType;
    @BindView(R.id.txt_time)
    public TextView mTxtTime;
    @BindView(R.id.group_forever)
    public Group mGroupForever;

    /**
     * Selected amount from 1 to 60, which is always the time wheel's index plus one.
     */
    public int timeValue = 1;
    public int timeType = 3;//1分钟,2,小时,3是天,4是永远
    /**
     * Unit text added to the preview label; the type wheel listener changes it together with
     * timeType so the two match.
     */
    public String timeUnit = "小时";
    public List<String> timeOptions;
    public List<String> typeOptions;
    /**
     * When true, the screen is retitled and group_forever is hidden.
     */
    public boolean isLifelongSell = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_vaild_time;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) tvTitle.setText("邀请有效时长");
        // The extra defaults (time 1, type 1) replace the field defaults, so a caller that passes
        // no extras starts at 1 minute.
        timeValue = getIntent().getIntExtra("time", 1);
        timeType = getIntent().getIntExtra("type", 1);
        isLifelongSell = getIntent().getBooleanExtra("islifelongsell", false);
        // Type 4 matches no branch here, so timeUnit keeps "小时" and the label is not set; the
        // label is hidden further down in that case.
        if (timeType == 1) {
            timeUnit = "分钟";
            mTxtTime.setText("有效时长：" + timeValue + "分钟");
        } else if (timeType == 2) {
            timeUnit = "小时";
            mTxtTime.setText("有效时长：" + timeValue + "小时");
        } else if (timeType == 3) {
            timeUnit = "天";
            mTxtTime.setText("有效时长：" + timeValue + "天");
        }
        if (isLifelongSell) {
            if (tvTitle != null) tvTitle.setText("有效时长");
            mGroupForever.setVisibility(View.GONE);
        }
        // Type 4 means unlimited, so the switch starts on and the wheel area and label are hidden;
        // any other type shows them.
        if (timeType == 4) {
            mSwitchTime.setChecked(true);
            bgWheel.setVisibility(View.GONE);
            mLinearSetTime.setVisibility(View.GONE);
            mViewSetTime.setVisibility(View.GONE);
            mTxtTime.setVisibility(View.GONE);
        } else {
            mSwitchTime.setChecked(false);
            bgWheel.setVisibility(View.VISIBLE);
            mLinearSetTime.setVisibility(View.VISIBLE);
            mViewSetTime.setVisibility(View.VISIBLE);
            mTxtTime.setVisibility(View.VISIBLE);
        }

        // Toggling only changes visibility and leaves the wheel values alone, so turning the
        // switch off brings back the earlier choice.
        mSwitchTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bgWheel.setVisibility(View.GONE);
                    mLinearSetTime.setVisibility(View.GONE);
                    mViewSetTime.setVisibility(View.GONE);
                    mTxtTime.setVisibility(View.GONE);
                } else {
                    bgWheel.setVisibility(View.VISIBLE);
                    mLinearSetTime.setVisibility(View.VISIBLE);
                    mViewSetTime.setVisibility(View.VISIBLE);
                    mTxtTime.setVisibility(View.VISIBLE);
                }
            }
        });

        ViewGroup.LayoutParams wheelParams = bgWheel.getLayoutParams();
        // Posting defers InviteWheelLayoutRunnable until mWvTime's message queue runs it, after
        // this setup, and hands it this activity and bgWheel's layout params.
        mWvTime.post(new InviteWheelLayoutRunnable(this, wheelParams));
        mWvTime.setCyclic(false);
        mWvTimeType.setCyclic(false);
        mWvTime.setItemsVisibleCount(3);
        mWvTimeType.setItemsVisibleCount(3);
        mWvTime.setTextSize(20);
        mWvTimeType.setTextSizeOut(20);
        mWvTime.setTypeface(Typeface.DEFAULT_BOLD);
        mWvTimeType.setTypeface(Typeface.DEFAULT_BOLD);
        mWvTime.setLineSpacingMultiplier(2.5f);
        mWvTimeType.setLineSpacingMultiplier(2.5f);

        timeOptions = new ArrayList<>();
        // Options are the strings "1" to "60", so an item's index is its value minus one.
        for (int i = 1; i <= 60; i++) {
            timeOptions.add(i + "");
        }
        typeOptions = new ArrayList<>();
        typeOptions.add("分钟");
        typeOptions.add("小时");
        typeOptions.add("天");
        mWvTime.setAdapter(new ArrayWheelAdapter<String>(timeOptions));
        mWvTimeType.setAdapter(new ArrayWheelAdapter<String>(typeOptions));
        // For example, time 5 and type 2 select the items "5" and "小时".
        mWvTime.setCurrentItem(timeValue - 1);
        mWvTimeType.setCurrentItem(timeType - 1);

        mWvTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Parsing the option text gives index plus one; the unit stays as it was.
                timeValue = Integer.parseInt(timeOptions.get(index));
                mTxtTime.setText("有效时长：" + timeValue + timeUnit);
            }
        });
        mWvTimeType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Matches on the chosen text rather than the index, mapping minutes, hours and
                // days to types 1, 2 and 3 and updating the unit used in the label.
                if (typeOptions.get(index).equals("分钟")) {
                    timeType = 1;
                    timeUnit = "分钟";
                } else if (typeOptions.get(index).equals("小时")) {
                    timeType = 2;
                    timeUnit = "小时";
                } else if (typeOptions.get(index).equals("天")) {
                    timeType = 3;
                    timeUnit = "天";
                }
                mTxtTime.setText("有效时长：" + timeValue + timeUnit);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        // ll_back is the only id bound to this handler, so any click here returns the choice.
        if (v.getId() == R.id.ll_back) {
            finishWithResult();
        }
    }

    /**
     * The back key also returns the choice instead of cancelling.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * The switch takes priority over the wheel: when it is on, type 4 is sent and time is still
     * the last wheel value. For example, switch off with 30 and 天 returns time 30 and type 3.
     */
    public final void finishWithResult() {
        int type = 0;
        if (mSwitchTime.isChecked()) {
            type = 4;
        } else {
            type = timeType;
        }
        Intent intent = new Intent();
        intent.putExtra("time", timeValue);
        intent.putExtra("type", type);
        // MonthChooseActivity returns its result with the same code, 7884.
        setResult(7884, intent);
        finish();
    }
}
