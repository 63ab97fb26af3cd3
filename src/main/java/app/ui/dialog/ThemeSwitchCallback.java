/*
 * Reacts to the two sides of a SwitchThemeView inside a SharePopup by setting the popup's saveMode
 * flag and reshaping its save button. The left side sets saveMode true, shows the divider and
 * labels the button 保存本地 with the save icon. The right side sets it false, makes the divider
 * INVISIBLE so it keeps its space, and shows 复制链接 with the copy icon. Icons are loaded through
 * MyApplication.appContext.
 */
package app.ui.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.SwitchThemeView;

/**
 * SwitchThemeView的回调
 */
public class ThemeSwitchCallback implements SwitchThemeView.OnSwitchListener {

    public final SharePopup owner;

    public ThemeSwitchCallback(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onRightSelected() {
        owner.saveMode = false;
        owner.divider.setVisibility(View.INVISIBLE);
        owner.saveButton.setText("复制链接");
        owner.saveButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ic_share_copy), null, null);
    }

    @Override
    public void onLeftSelected() {
        owner.saveMode = true;
        owner.divider.setVisibility(View.VISIBLE);
        owner.saveButton.setText("保存本地");
        owner.saveButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ic_share_save_local), null, null);
    }
}
