/*
 * After each edit, recolors the permission task screen's title bar. With text, the right button
 * uses the alternate theme color and the title turns black; when the field is empty, both take the
 * hint color.
 */
package app.ui.create.callbacks;

import app.ui.listener.BaseTextWatcher;
import app.util.CommonUtils;

import android.text.Editable;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public class PermissionTaskTextWatcher extends BaseTextWatcher {

    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskTextWatcher(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.titleLayout.setRightTextColor(CommonUtils.getAltThemeResId());
            activity.titleLayout.setTitleTextColor(R.color.black);
        } else {
            activity.titleLayout.setRightTextColor(R.color.hintTextColor);
            activity.titleLayout.setTitleTextColor(R.color.hintTextColor);
        }
    }
}
