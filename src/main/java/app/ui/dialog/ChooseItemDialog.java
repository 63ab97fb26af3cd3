/*
 * Bottom-sheet style choice dialog with a positive, a negative and a cancel view, all routed to
 * the single onClick handler. onCreate docks the window at the bottom with the Material
 * bottom-sheet animation, stretches it to the display width, and then wires the three views to
 * this dialog. Positive and negative notify the optional listener and then close the dialog.
 * Cancel only closes it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.R;

public class ChooseItemDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Reused buffer that Display.getSize fills with the display size in pixels. Only x is used.
     */
    public Point point;
    public TextView negativeTv;
    public TextView positiveTv;
    public OnChooseItemClickListener listener;

    public ChooseItemDialog(@NonNull Context context) {
        super(context);
        this.point = new Point();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        // With no listener, the tap only closes the dialog.
        if (id == R.id.tv_choose_item_dialog_positive) {
            if (this.listener != null) {
                this.listener.onPositive();
            }
            dismiss();
        } else if (id == R.id.tv_choose_item_dialog_negative) {
            if (this.listener != null) {
                this.listener.onNegative();
            }
            dismiss();
        } else if (id == R.id.dialog_del_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_choose_item);
        Window window = getWindow();
        // getWindow can return null, and in that case sizing is skipped and the default dialog
        // width is kept.
        if (window != null) {
            // The width is then set to the full display width.
            Display applyWindowStyle = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams attributes = window.getAttributes();
            applyWindowStyle.getSize(this.point);
            attributes.width = this.point.x;
            window.setAttributes(attributes);
        }
        this.negativeTv = (TextView) findViewById(R.id.tv_choose_item_dialog_negative);
        this.negativeTv.setOnClickListener(this);
        this.positiveTv = (TextView) findViewById(R.id.tv_choose_item_dialog_positive);
        this.positiveTv.setOnClickListener(this);
        findViewById(R.id.dialog_del_cancel).setOnClickListener(this);
    }

    public void setOnChooseItemClickListener(OnChooseItemClickListener onChooseItemClickListener) {
        this.listener = onChooseItemClickListener;
    }

    public interface OnChooseItemClickListener {
        void onNegative();

        void onPositive();
    }
}
