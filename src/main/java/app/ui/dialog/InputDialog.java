/*
 * Centered text-entry dialog whose field and confirm, cancel and clear controls are each wired in
 * onCreate to a separate listener class built with this dialog. The text watcher is given the
 * confirm and clear views, and the clear icon empties the field. setOnDialogItemClickListener
 * stores the caller's OnInputListener on the public listener field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.presenter.AppUtils;
import com.rallarex.todolist.R;

public class InputDialog extends Dialog {

    public OnInputListener listener;
    public Point screenSize = new Point();

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_tag);


        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Color 0 is fully transparent, so this replaces the default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            // The width is the screen width minus 60dp, leaving a margin on each side; if that
            // conversion gives 180px on a 1080px screen, the dialog is 900px wide.
            params.width = screenSize.x - AppUtils.dpToPixels(getContext(), 60f);
            window.setAttributes(params);
        }

        EditText et = findViewById(R.id.dialog_ptp_edt_edttag);
        TextView tvConfirm = findViewById(R.id.dialog_ptp_txt_sure);
        TextView tvCancel = findViewById(R.id.dialog_ptp_txt_cancel);
        ImageView ivClear = findViewById(R.id.dialog_ptp_cleancontent);

        et.addTextChangedListener(new InputWatcher(this, tvConfirm, ivClear));

        tvConfirm.setOnClickListener(new InputConfirmClickListener(this, et));

        tvCancel.setOnClickListener(new PtpConfirmClickListener(this));

        ivClear.setOnClickListener(new ClearTextClickListener(this, et));
    }

    public void setOnDialogItemClickListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {


    }
}
