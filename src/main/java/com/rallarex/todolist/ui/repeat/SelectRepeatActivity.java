/*
 * Lets the user choose a repeat rule for a task from presets parsed out of repeatPresets, then
 * returns the choice. launch passes the current rule, skip flags and repeat-basis type as extras.
 * initView2 reads them, strips any UNTIL part to get baseRule, marks the matching preset, and adds
 * a footer that shows and opens the repeat-basis setting. Item and footer clicks go to listener
 * objects given this activity, which share state through its public fields. Back and finishSelf
 * return the current values under result keys that differ from the launch keys.
 */
package com.rallarex.todolist.ui.repeat;

import app.media.recurrence.RecurrenceHelper;
import app.todo.repeat.RepeatItemClickListener;
import app.todo.repeat.RepeatListTypeToken;
import app.todo.repeat.RepeatPickerClickListener;
import app.ui.dialog.RepeatDialog;
import app.ui.dialog.RepeatModeDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskRepeatModel;
import com.rallarex.todolist.widget.repear.SelectRepeatAdapter;

import java.util.HashMap;
import java.util.List;

public class SelectRepeatActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecycler;
    public SelectRepeatAdapter repeatAdapter;
    public List<TaskRepeatModel> repeatList;

    public String repeatPresets = "[{\"repeatName\":\"无\",\"repeatRule\":\"\"}," +
            "{\"repeatName\":\"每天\",\"repeatRule\":\"FREQ=DAILY;INTERVAL=1\"}," +
            "{\"repeatName\":\"每周\",\"repeatRule\":\"FREQ=WEEKLY;INTERVAL=1\"}," +
            "{\"repeatName\":\"每月\",\"repeatRule\":\"FREQ=MONTHLY;INTERVAL=1\"}," +
            "{\"repeatName\":\"每年\",\"repeatRule\":\"FREQ=YEARLY;INTERVAL=1\"}," +
            "{\"repeatName\":\"农历每年\",\"repeatRule\":\"FREQ=LUNARYEARLY;INTERVAL=1\"}," +
            "{\"repeatName\":\"艾宾浩斯遗忘曲线\",\"repeatRule\":\"FREQ=EBBINGHAUS;STEP=1\"}," +
            "{\"repeatName\":\"自定义重复\",\"repeatRule\":\"ttt\"}]";

    public String repeatRule = "";//用户设置的反复规则(带后缀)
    /**
     * This is repeatRule with its ";UNTIL..." tail cut off and is used for comparison with the
     * preset rules. It stays empty when no rule was passed in.
     */
    public String baseRule = "";
    public boolean useDefault = true;//未选中任何已设置的重复规则
    public TextView descText;

    public RepeatModeDialog picker;
    /**
     * Skip flags read from the launch intent. Only the value 1 counts as set, and either one being
     * set disables preset matching in initView2.
     */
    public int skipHoliday;
    public int skipWeekend;
    /**
     * 0 means repeat by event date; any other value means repeat by completion time, as shown in
     * the footer text.
     */
    public int nextRepeatType;

    public RepeatDialog presenter;

    /**
     * 启动页面
     */
    public static void launch(Activity activity, int code, String rule, int isSkipHoliday,int isSkipWeekend,int nextType) {
        // The extra keys here must match those read in initView2; results come back under
        // different keys from finishWithResult.
        Intent intent = new Intent(activity, SelectRepeatActivity.class);
        intent.putExtra("repeatRule", rule);
        intent.putExtra("nextRepeatType", nextType);
        intent.putExtra("param_isskip_holiday", isSkipHoliday);
        intent.putExtra("param_isskip_weekend", isSkipWeekend);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void finishSelf() {
        finishWithResult(repeatRule,skipHoliday,skipWeekend);
    }

    @Override
    public void initView2() {
        setTitleText(getString(R.string.choose_task_repeat));
        Intent intent = getIntent();
        repeatRule = intent.getStringExtra("repeatRule");
        skipHoliday = intent.getIntExtra("param_isskip_holiday", 0);
        skipWeekend = intent.getIntExtra("param_isskip_weekend", 0);
        nextRepeatType = intent.getIntExtra("nextRepeatType", 0);
        // With an incoming rule, only an UNTIL part is removed: "FREQ=DAILY;INTERVAL=1;UNTIL=..."
        // gives baseRule "FREQ=DAILY;INTERVAL=1". With no rule, the stored preference sets
        // nextRepeatType instead of the extra.
        if (!TextUtils.isEmpty(repeatRule)) {
            HashMap<String,String> map = RecurrenceHelper.getInstance().parseRule(repeatRule);
            if (map.get("UNTIL")!=null){
                baseRule = repeatRule.substring(0,repeatRule.indexOf(";UNTIL"));
            } else {
                baseRule = repeatRule;
            }
        } else {
            nextRepeatType = AppPrefs.getNextRepeatRule();
        }


        // The preset list is rebuilt from the JSON string each time the view is set up, using the
        // type from RepeatListTypeToken.
        repeatList = new Gson().fromJson(repeatPresets, new RepeatListTypeToken(this).getType());
        // A preset is selected when its rule equals baseRule exactly, or when both parse to FREQ
        // EBBINGHAUS, so a different STEP still matches. An empty incoming rule matches the preset
        // whose rule is empty, and a null rule selects the first preset. Any exception while
        // parsing or comparing, such as a missing FREQ, just leaves that preset unselected.
        if (skipHoliday != 1 && skipWeekend != 1) {
            for (int i = 0; i < repeatList.size(); i++) {
                if (repeatRule != null) {
                    if (baseRule.equals(repeatList.get(i).getRepeatRule())) {
                        repeatList.get(i).setSelected(true);
                        useDefault = false;
                    } else {
                        try {
                            HashMap<String, String> baseRuleParts = RecurrenceHelper.getInstance().parseRule(baseRule);
                            HashMap<String, String> presetRuleParts = RecurrenceHelper.getInstance().parseRule(repeatList.get(i).getRepeatRule());
                            if (baseRuleParts.get("FREQ").equals(presetRuleParts.get("FREQ")) && baseRuleParts.get("FREQ").equals("EBBINGHAUS")) {
                                repeatList.get(i).setSelected(true);
                                useDefault = false;
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    repeatList.get(0).setSelected(true);
                    useDefault = false;
                }
            }
        }
        // This is reached when no preset matched or a skip flag is set. The entry returned by
        // listItemFromEnd(repeatList, 1) is then selected and given a readable description of the
        // full repeatRule.
        if (useDefault) {
            ((TaskRepeatModel) AppHelper.listItemFromEnd(repeatList,1 )).setSelected(true);
            ((TaskRepeatModel) AppHelper.listItemFromEnd(repeatList,1 )).setRepeatRuleDesc(CommonUtils.describeRecurrenceRule(repeatRule));
        }
        repeatAdapter = new SelectRepeatAdapter(repeatList);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(repeatAdapter);
        repeatAdapter.setOnItemClickListener(new RepeatItemClickListener(this));

        // The header layout is attached as a footer. descText is kept in a field so the
        // repeat-basis text can be reached outside this method.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_repeat_list_header, null);
        ImageView imageIcon = headerView.findViewById(R.id.iv_icon);
        TextView mTitle = headerView.findViewById(R.id.tv_title);
        descText = headerView.findViewById(R.id.tv_description);
        ImageView btnSetting = headerView.findViewById(R.id.iv_setting);
        btnSetting.setVisibility(View.VISIBLE);
        imageIcon.setImageResource(R.drawable.ic_next_repeat);
        imageIcon.setImageTintList(ContextCompat.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        mTitle.setText("重复条件");
        if (nextRepeatType ==0) {
            descText.setText("按事件日期重复");
        } else {
            descText.setText("按事件完成时间重复");
        }

        headerView.setOnClickListener(new RepeatPickerClickListener(this));
        repeatAdapter.addFooterView(headerView);

    }


    @Override
    public int getLayoutId() {
        return R.layout.list_linear;
    }


    /**
     * 选择完毕，返回结果
     */
    public final void finishWithResult(String rule,int isSkipHoliday,int isSkipWeekend) {
        // Returns the given rule and flags plus the current nextRepeatType, then closes.
        // finishSelf and onBackPressed both pass the current field values.
        Intent intent = new Intent();
        intent.putExtra("recurrenceRule", rule);
        intent.putExtra("isSkipHoliday", isSkipHoliday);
        intent.putExtra("isSkipWeekend", isSkipWeekend);
        intent.putExtra("nextRepeatType", nextRepeatType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult(repeatRule,skipHoliday,skipWeekend);
    }
}
