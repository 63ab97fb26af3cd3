/*
 * Recolors the new-task screen's title bar after each edit. With text, the right button takes the
 * alternate theme color and the title turns black; when empty, both use the hint color. Only
 * afterTextChanged acts; the other two TextWatcher callbacks do nothing.
 */
package app.ui.create.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.NewTaskActivity;

public class NewTaskTextWatcher implements TextWatcher {

    public final NewTaskActivity activity;

    public NewTaskTextWatcher(NewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is read after the edit, so a paste or a full delete is handled the same way
        // as typing.
        if (s.length() > 0) {
            activity.titleLayout.setRightTextColor(CommonUtils.getAltThemeResId());
            activity.titleLayout.setTitleTextColor(R.color.black);
        } else {
            activity.titleLayout.setRightTextColor(R.color.hintTextColor);
            activity.titleLayout.setTitleTextColor(R.color.hintTextColor);
        }
    }
}
