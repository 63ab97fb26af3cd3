/*
 * onCreate sizes the window to 62% of the real screen width, parses a fixed JSON list of repeat
 * options into TaskRepeatModel objects, and shows them in a FastRepeatAdapter. onItemClick keeps
 * one row selected through selectedIndex. The row whose rule is "ttt" opens a RepeatDialog, and
 * that dialog's result comes back through finishWithRule. Every other row is reported at once.
 * Reporting casts listener to RepeatRuleListener and then closes this dialog, so with no listener
 * set the dialog stays open.
 */
package app.ui.dialog;

import app.notification.RepeatRuleListener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskRepeatModel;
import com.rallarex.todolist.ui.home.adapter.FastRepeatAdapter;

import java.util.List;

/**
 * 重复规则选择器。
 * - 提供"无/每天/每周/每月/每年/农历每年/艾宾浩斯/自定义"等常用重复规则；
 * - 选择"自定义"时会弹出 {@link RepeatDialog} 进行编辑。
 */
public class RepeatPickerDialog extends Dialog {

    public Activity activity;
    public Gson gson;
    /**
     * -1 means no row has been tapped yet in this dialog instance.
     */
    public int selectedIndex = -1;
    /**
     * Created on first use of the custom row and reused afterwards.
     */
    public RepeatDialog customDialog ;
    public OnRepeatSelectedListener listener;
    /**
     * Filled by getRealSize, which includes areas such as system bars in the measurement.
     */
    public Point screenSize;

    public interface OnRepeatSelectedListener {
        void onRepeatRuleChanged(String recurrenceRule, int endsNever, int moveFlag);
    }

    public RepeatPickerDialog(@NonNull Activity activity) {
        super(activity,0);
        this.activity = activity;
        this.gson = new Gson();
        this.screenSize = new Point();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_picker);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getRealSize(screenSize);
            WindowManager.LayoutParams params = window.getAttributes();
            // e.g. a 1080 px wide screen gives 669.6, and the cast truncates it to 669 px.
            params.width = (int) (screenSize.x * 0.62);
            window.setAttributes(params);
        }
        RecyclerView rvRepeatRules = findViewById(R.id.rvRepeatRules);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvRepeatRules.setLayoutManager(linearLayoutManager);
        // Each entry pairs a display name with its rule string; the first has an empty rule, and
        // the last uses "ttt", the marker onItemClick checks to open the custom editor.
        String ruleJson = "[{\"repeatName\":\"无\",\"repeatRule\":\"\"},{\"repeatName\":\"每天\",\"repeatRule\":\"FREQ=DAILY;INTERVAL=1\"},{\"repeatName\":\"每周\",\"repeatRule\":\"FREQ=WEEKLY;INTERVAL=1\"},{\"repeatName\":\"每月\",\"repeatRule\":\"FREQ=MONTHLY;INTERVAL=1\"},{\"repeatName\":\"每年\",\"repeatRule\":\"FREQ=YEARLY;INTERVAL=1\"},{\"repeatName\":\"农历每年\",\"repeatRule\":\"FREQ=LUNARYEARLY;INTERVAL=1\"},{\"repeatName\":\"艾宾浩斯遗忘曲线\",\"repeatRule\":\"FREQ=EBBINGHAUS;STEP=1\"},{\"repeatName\":\"自定义重复\",\"repeatRule\":\"ttt\"}]";
        List<TaskRepeatModel> ruleList = gson.fromJson(ruleJson, new TaskRepeatTypeToken(this).getType());
        FastRepeatAdapter repeatAdapter = new FastRepeatAdapter(ruleList);
        rvRepeatRules.setAdapter(repeatAdapter);
        repeatAdapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(BaseQuickAdapter repeatAdapter, View view, int position) {
        if (repeatAdapter instanceof FastRepeatAdapter) {
            FastRepeatAdapter fastRepeatAdapter = (FastRepeatAdapter) repeatAdapter;
            List<TaskRepeatModel> taskRepeatModels = fastRepeatAdapter.getData();
            TaskRepeatModel taskRepeatModel = taskRepeatModels.get(position);
            taskRepeatModel.setSelected(true);
            fastRepeatAdapter.notifyItemChanged(position);
            // The tapped row is marked before the old one is cleared, and tapping the same row
            // again leaves it selected; e.g. with selectedIndex 2, tapping row 5 selects 5, clears
            // 2 and stores 5.
            if (selectedIndex != -1 && selectedIndex != position) {
                taskRepeatModels.get(selectedIndex).setSelected(false);
                fastRepeatAdapter.notifyItemChanged(selectedIndex);
            }
            selectedIndex = position;
            String repeatRule = taskRepeatModel.getRepeatRule();
            // 当前自定义重复样式
            if (repeatRule.equals("ttt")) {
                if (null == customDialog) {
                    customDialog = new RepeatDialog(activity);
                }
                customDialog.show();
                // Reassigned on every show, because the same RepeatDialog instance is reused.
                customDialog.listener = this::finishWithRule;
            } else {
                // Fixed rows report 0 for both trailing ints.
                if (null != listener) {
                    ((RepeatRuleListener) listener).onRepeatRuleChanged(repeatRule,0,0);
                    super.dismiss();
                }
            }
        }
    }

    /**
     * Forwards the custom rule and both ints from RepeatDialog unchanged, with the same listener
     * check as the fixed rows.
     */
    public void finishWithRule(String repeatRule,int startTime,int endTime) {
        if (null != listener) {
            ((RepeatRuleListener) listener).onRepeatRuleChanged(repeatRule,startTime,endTime);
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
