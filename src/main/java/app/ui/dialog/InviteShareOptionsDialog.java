/*
 * Bottom-sheet dialog offering two share options and a copy-link option for an invitation to a
 * shared list. On a click with a listener set, each option casts the listener to
 * SharedSettingActivity.ShareOptionsCallback and reads the share info and activity from it. The
 * invitation URL is built from the share info's token. Both share options call
 * CommonUtils.shareWebpageToWeChat and differ only in the boolean flag. Every option closes the
 * dialog, whether or not a listener is set.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.shared.SharedSettingActivity;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

public class InviteShareOptionsDialog extends Dialog implements View.OnClickListener {


    /** @noinspection FieldCanBeLocal*/
    public TextView titleView;

    /**
     * Filled with the display size in onCreate and used only for the window width.
     */
    public Point size = new Point();
    /**
     * ShareOptionsListener declares no methods, so onClick casts this field. Any implementation
     * other than ShareOptionsCallback throws ClassCastException on the first click.
     */
    public ShareOptionsListener listener;

    public InviteShareOptionsDialog(@NonNull Context context) {
        super(context);
    }

    @Override public void onClick(View v) {

        // Views with other ids do nothing, not even dismiss.
        int id = v.getId();
        if (id == R.id.txt_sheet_item1) {
            if (listener != null) {
                SharedSettingActivity.ShareOptionsCallback callback = (SharedSettingActivity.ShareOptionsCallback) listener;
                // The share info's token is appended as the value of the token query parameter.
                String url = "http://app.example/webshare/#/scan-code-invitation?token=" + callback.shareInfo.getToken();
                // The description is the nickname, then fixed text, then the list title in double
                // quotes.
                String description = callback.shareInfo.getNickname() + "\u5171\u4eab\u4e86\u4e00\u4efd\u6e05\u5355\""
                        + callback.shareInfo.getTitle() + "\"";
                SharedSettingActivity activity = callback.activity;
                // The first item passes true to shareWebpageToWeChat and the second passes false.
                // Otherwise the two branches are the same.
                CommonUtils.shareWebpageToWeChat(activity, description, "\u9080\u8bf7\u4f60\u4e00\u8d77\u534f\u4f5c", url, true, activity.qrBitmap);
            }
            // Dismisses even when no listener was set.
            dismiss();
        } else if (id == R.id.txt_sheet_item2) {

            if (listener != null) {
                SharedSettingActivity.ShareOptionsCallback callback = (SharedSettingActivity.ShareOptionsCallback) listener;
                String url = "http://app.example/webshare/#/scan-code-invitation?token=" + callback.shareInfo.getToken();
                String description = callback.shareInfo.getNickname() + "\u5171\u4eab\u4e86\u4e00\u4efd\u6e05\u5355\""
                        + callback.shareInfo.getTitle() + "\"";
                SharedSettingActivity activity = callback.activity;
                // Same as the first branch except for the false flag.
                CommonUtils.shareWebpageToWeChat(activity, description, "\u9080\u8bf7\u4f60\u4e00\u8d77\u534f\u4f5c", url, false, activity.qrBitmap);
            }

            dismiss();
        } else if (id == R.id.txt_sheet_copy) {

            if (listener != null) {
                SharedSettingActivity.ShareOptionsCallback callback = (SharedSettingActivity.ShareOptionsCallback) listener;
                String url = "http://app.example/webshare/#/scan-code-invitation?token=" + callback.shareInfo.getToken();
                // The callback's activity supplies the clipboard service.
                Context context = callback.activity;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // A plain-text clip labelled "Label" holds only the URL.
                ClipData clipData = ClipData.newPlainText("Label", url);
                // The success toast shows only when the clipboard service was obtained.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    CommonUtils.showShortToast("\u590d\u5236\u6210\u529f\uff01");
                }
            }

            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_options);


        Window window = getWindow();
        if(window != null) {
            // Bottom gravity with the bottom-sheet animation, then full display width.
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(size); // 获取屏幕大小
            lp.width = size.x;
            window.setAttributes(lp);
        }

        findViewById(R.id.txt_sheet_item1).setOnClickListener(this);

        findViewById(R.id.txt_sheet_item2).setOnClickListener(this);

        // titleView actually holds the copy item, whatever its name says.
        titleView = findViewById(R.id.txt_sheet_copy);
        titleView.setOnClickListener(this);

    }

    /**
     * Until this is called, every option only dismisses.
     */
    public void setOnChooseItemClickListener(ShareOptionsListener listener) {
        this.listener = listener;
    }

    public interface ShareOptionsListener {
    }
}
