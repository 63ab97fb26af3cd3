/*
 * Share-details popup that closes on an outside touch. When dismissed, it restores the host
 * activity window to full opacity and match-parent width.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rallarex.todolist.R;

public class ClosablePopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;

    public ClosablePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // An empty background drawable is set so that outside touches and the back key can close
        // the popup on platform versions that need one.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        View view = LayoutInflater.from(activity).inflate(R.layout.popup_details_share, null);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        // The window attributes are reset before the popup itself closes.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.alpha = 1.0f;
        window.setAttributes(params);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_top:
            case R.id.btn_delete:
                dismiss();
                break;
        }
    }
}
