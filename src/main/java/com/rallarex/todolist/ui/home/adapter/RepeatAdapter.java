/*
 * Shows the repeat choices for a task as toggle cells and reads the checked ones back as two
 * joined strings. The choices are either the seven weekdays or the twelve months. loadItems fills
 * repeatModels and passes it to setList, and checkItemsByText restores earlier checks from stored
 * display texts. convert draws each cell from its checked flag. getSelectedTexts and
 * getSelectedRules walk the adapter data in list order to build a display string and a rule
 * string, reusing one StringBuilder each across calls.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.RepeatModel;

import java.util.ArrayList;
import java.util.List;

public class RepeatAdapter extends BaseQuickAdapter {

    //重复事件文本整体
    public StringBuilder textBuilder;
    //重复事件规则整体
    public StringBuilder ruleBuilder;
    public ArrayList<RepeatModel> repeatModels = new ArrayList<>();



    public RepeatAdapter() {
        super(R.layout.item_select_datetype, null);
    }

    /**
     * Joins the display text of every checked item in list order, using the full-width comma "，".
     * For example, checking 周一 and 周三 gives "周一，周三", and checking nothing gives "".
     */
    public String getSelectedTexts() {
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        }
        // The builder is shared between calls, so the previous result is cleared before it is
        // rebuilt.
        textBuilder.setLength(0);
        List<RepeatModel> data = this.getData();
        for (int i = 0; i < data.size(); i++) {
            RepeatModel repeat = data.get(i);
            if (repeat.isChecked()) {
                // The separator goes only between items, so the result never starts with a comma.
                if (textBuilder.length() == 0) {
                    textBuilder.append(repeat.getText());
                } else {
                    textBuilder.append("，").append(repeat.getText());
                }
            }
        }
        return textBuilder.toString();
    }

    /**
     * Works the same way as getSelectedTexts but joins rule values with an ASCII comma. Checked 周一
     * and 周三 give "MO,WE", and checked months 1 and 12 give "1,12".
     */
    public String getSelectedRules() {
        if (ruleBuilder == null) {
            ruleBuilder = new StringBuilder();
        }
        ruleBuilder.setLength(0);
        List<RepeatModel> data = this.getData();
        for (int i = 0; i < data.size(); i++) {
            RepeatModel repeat = data.get(i);
            if (repeat.isChecked()) {
                if (ruleBuilder.length() == 0) {
                    ruleBuilder.append(repeat.getRuleString());
                } else {
                    ruleBuilder.append(",").append(repeat.getRuleString());
                }
            }
        }
        return ruleBuilder.toString();
    }

    /**
     * Checks every item whose text equals one of the given strings and refreshes only the matched
     * rows. It never unchecks an item. Strings that match no item are ignored.
     */
    public void checkItemsByText(String[] texts) {
        List<RepeatModel> data = this.getData();
        for (String text : texts) {
            for (int i = 0; i < data.size(); i++) {
                RepeatModel repeat = data.get(i);
                if (TextUtils.equals(repeat.getText(), text)) {
                    repeat.setChecked(true);
                    this.notifyItemChanged(i);
                }
            }
        }
    }

    //weekOrMonth为1，表示周，weekOrMonth为2，表示月
    public void loadItems(int weekOrMonth) {
        String text, value;
        // Weekday entries start on Monday and carry the two-letter codes MO to SU as their rule
        // values.
        if (weekOrMonth == 1) {
            repeatModels.add(new RepeatModel(false, "周一", "MO"));
            repeatModels.add(new RepeatModel(false, "周二", "TU"));
            repeatModels.add(new RepeatModel(false, "周三", "WE"));
            repeatModels.add(new RepeatModel(false, "周四", "TH"));
            repeatModels.add(new RepeatModel(false, "周五", "FR"));
            repeatModels.add(new RepeatModel(false, "周六", "SA"));
            repeatModels.add(new RepeatModel(false, "周日", "SU"));
        } else if (weekOrMonth == 2) {
            // Month entries pass the month number with 月 to AppHelper.concatTwoStrings, and the
            // bare number becomes the rule value. For example, i=0 gives value "1" and i=11 gives
            // "12". Any weekOrMonth other than 1 or 2 adds no entries.
            for (int i = 0; i < 12; i++) {
                text = String.valueOf(i + 1);
                value = String.valueOf(i + 1);
                repeatModels.add(new RepeatModel(false, AppHelper.concatTwoStrings(text, "月"), value));
            }
        }
        setList(repeatModels);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RepeatModel repeat = (RepeatModel) item;
        TextView text_date = helper.getView(R.id.text_date);
        View mView = helper.getView(R.id.view);
        String content = repeat.getText();
        boolean check = repeat.isChecked();
        // The view's selected state is the one switch for the cell. It decides the text color here
        // and the background tint below.
        mView.setSelected(check);
        if (check) {
            text_date.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            text_date.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        }
        text_date.setText(content);
        // When checked, the background is tinted with the colour state list from
        // CommonUtils.getAltThemeResId(). When unchecked, the tint is removed so the plain
        // background shows.
        if (mView.isSelected()) {
            mView.setBackgroundTintList(AppCompatResources.getColorStateList(MyApplication.instance, CommonUtils.getAltThemeResId()));
        } else {
            mView.setBackgroundTintList(null);
        }
    }


}
