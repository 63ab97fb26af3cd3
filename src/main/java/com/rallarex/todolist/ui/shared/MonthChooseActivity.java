/*
 * Screen for choosing a membership length from a list of SendTimeModel entries. It reuses the
 * invite duration layout, with the unit wheel and group_forever hidden. initView2 reads the
 * current choice from the time extra and the options from monthList, fills the time wheel with
 * their titles and preselects the entry whose month matches. Each wheel move replaces
 * selectedMonth and the label, and leaving through ll_back or the back key returns selectedMonth
 * as the time extra with result code 7884.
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

import app.ui.shared.listener.MonthWheelLayoutRunnable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SendTimeModel;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 会员时长 选择
 */
public class MonthChooseActivity extends BaseActivity {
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
     * Nothing in this class changes it, so the unit wheel starts at its only item, index 0, and
     * the switch starts off.
     */
    public int timeType = 1;
    public List<String> timeOptions;
    public List<String> typeOptions;
    public List<SendTimeModel> monthList;
    /**
     * The entry returned to the caller; it starts as the passed-in time extra and is replaced by
     * each wheel pick.
     */
    public SendTimeModel selectedMonth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_vaild_time;
    }

    @Override
    public void initView2() {
         // Both the time and monthList extras are required; if either is missing, a
         // NullPointerException is thrown when it is first used.
         selectedMonth = (SendTimeModel) getIntent().getSerializableExtra("time");
        mTxtTime.setText("会员时长：" + selectedMonth.getTitle());
        if (tvTitle != null) tvTitle.setText("会员时长");
            // Hiding the unlimited group and the unit wheel leaves only the month wheel visible.
            mGroupForever.setVisibility(View.GONE);
        mWvTimeType.setVisibility(View.GONE);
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

        // The switch only toggles whether the wheel area and label are shown; the returned result
        // does not depend on it.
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
        // Posting defers MonthWheelLayoutRunnable until mWvTime's message queue runs it, and hands
        // it this activity and bgWheel's layout params.
        mWvTime.post(new MonthWheelLayoutRunnable(this, wheelParams));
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

        // The cast is unchecked, so each entry must be a SendTimeModel or reading it fails.
        monthList = (List<SendTimeModel>) getIntent().getSerializableExtra("monthList");
        timeOptions = new ArrayList<>();

        typeOptions = new ArrayList<>();
        typeOptions.add("月");
        int currentPosition=0;
        // Matches on getMonth. If several entries match, the last one wins; if none match, the
        // wheel starts at the first entry while selectedMonth stays the passed-in object. For
        // example, months 1, 3 and 12 with 3 selected give position 1.
        for (int i = 0; i < monthList.size(); i++) {
            timeOptions.add(monthList.get(i).getTitle());
            if(monthList.get(i).getMonth()==selectedMonth.getMonth()){
                currentPosition=i;
            }
        }
        mWvTime.setAdapter(new ArrayWheelAdapter<String>(timeOptions));
        mWvTimeType.setAdapter(new ArrayWheelAdapter<String>(typeOptions));
        mWvTime.setCurrentItem(currentPosition);
        mWvTimeType.setCurrentItem(timeType - 1);

        mWvTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index maps straight into monthList because timeOptions was filled in the
                // same order.
                selectedMonth=monthList.get(index);
                mTxtTime.setText("会员时长：" + selectedMonth.getTitle());
            }
        });
        // The unit wheel has a single item, so its selection needs no handling.
        mWvTimeType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finishWithResult();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Returns the current SendTimeModel under the same time key it arrived with, so the caller can
     * pass it back in next time.
     */
    public final void finishWithResult() {
        mSwitchTime.isChecked();
        Intent intent = new Intent();
        intent.putExtra("time", selectedMonth);
        setResult(7884, intent);
        finish();
    }
}
