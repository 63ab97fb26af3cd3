/*
 * Bottom share sheet with two share targets and a cancel view. The constructor stops the back key
 * and outside touches from closing the dialog, so tapping one of the three views is the only way
 * to close it. Both share views call LetterActivity.shareLetter with the listener's activity,
 * differ only in the boolean they pass, and then close the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.LetterActivity;
import com.rallarex.todolist.ui.LetterActivity.LetterShareListener;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Must be a LetterActivity.LetterShareListener because the share branches cast it. If it is
     * null, share taps only close the dialog.
     */
    public OnShareItemClickListener listener;

    public ShareDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_share_moment:
                if (this.listener != null) {
                    // Passes false for the moment view and true for the wechat view. What the flag
                    // selects is decided inside shareLetter.
                    LetterActivity.shareLetter(((LetterShareListener) this.listener).activity, false);
                }
                dismiss();
                return;
            case R.id.rl_dialog_share_wechat:
                if (this.listener != null) {
                    LetterActivity.shareLetter(((LetterShareListener) this.listener).activity, true);
                }
                dismiss();
                return;
            case R.id.tv_dialog_share_cancel:
                dismiss();
                return;
            // Other ids are ignored and leave the dialog open.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_share);
        // A local point that is filled with the display size and gives the window its full width.
        Point outPoint = new Point();
        Window window = getWindow();
        if (window != null) {
            Display applyWindowStyle = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams attributes = window.getAttributes();
            applyWindowStyle.getSize(outPoint);
            attributes.width = outPoint.x;
            window.setAttributes(attributes);
        }
        findViewById(R.id.tv_dialog_share_cancel).setOnClickListener(this);
        findViewById(R.id.rl_dialog_share_wechat).setOnClickListener(this);
        findViewById(R.id.rl_dialog_share_moment).setOnClickListener(this);
    }

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.listener = onShareItemClickListener;
    }

    public interface OnShareItemClickListener {}
}
