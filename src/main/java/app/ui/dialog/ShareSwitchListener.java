/*
 * Switches SharePopupWindow between its two share modes. The right side selects link mode: it
 * hides the preview card and relabels the save button with the bg_todo_share_wechat drawable. The
 * left side restores image mode, showing the card and giving the button the
 * bg_todo_share_save_local drawable.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.SwitchThemeView;

public class ShareSwitchListener implements SwitchThemeView.OnSwitchListener {
    public final SharePopupWindow sharePopup;

    public ShareSwitchListener(SharePopupWindow sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public void onRightSelected() {
        SharePopupWindow popup = sharePopup;
        popup.copyMode=false;

        // INVISIBLE rather than GONE keeps the card's space, so the popup keeps its height when
        // the mode switches.
        popup.scrollView.setVisibility(View.INVISIBLE);
        sharePopup.saveButton.setText("复制链接");

        Drawable wechatDrawable = ContextCompat.getDrawable(MyApplication.appContext,R.drawable.bg_todo_share_wechat);
        sharePopup.saveButton.setCompoundDrawablesWithIntrinsicBounds(null,wechatDrawable,null,null);
    }

    @Override
    public void onLeftSelected() {
        SharePopupWindow popup = sharePopup;
        popup.copyMode=true;

        popup.scrollView.setVisibility(View.VISIBLE);
        sharePopup.saveButton.setText("保存本地");

        Drawable wechatDrawable = ContextCompat.getDrawable(MyApplication.appContext,R.drawable.bg_todo_share_save_local);
        sharePopup.saveButton.setCompoundDrawablesWithIntrinsicBounds(null,wechatDrawable,null,null);
    }
}
