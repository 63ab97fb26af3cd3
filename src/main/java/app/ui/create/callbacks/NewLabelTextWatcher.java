/*
 * Tints the label editor's right title button as the user types. It uses the alternate theme color
 * while the field has text and the sub-title font color when it is empty, matching the save
 * listener's refusal of empty labels.
 */
package app.ui.create.callbacks;

import app.ui.listener.BaseTextWatcher;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public class NewLabelTextWatcher extends BaseTextWatcher {

    public final NewLabelActivity activity;

    public NewLabelTextWatcher(NewLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.titleLabel.setRightTextColor(CommonUtils.getAltThemeResId());
        } else {
            activity.titleLabel.setRightTextColor(R.color.font_sub_title);
        }
    }
}
