/*
 * Bottom-docked confirmation dialog for a label, whose title and confirm button are worded from
 * the label's name. onCreate sizes the window to the display width, fills in the texts, and routes
 * the confirm and cancel views to onClick. Confirm calls the listener's onConfirm and closes the
 * dialog, while cancel only closes it. onCancel is sent from onDetachedFromWindow, so it fires
 * every time the window goes away, including right after onConfirm.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.R;

public class LabelDeleteConfirmDialog extends Dialog implements View.OnClickListener{

    public OnDeleteListener deleteListener;
    public Context context;
    /**
     * Must be set before the dialog is first shown, because onCreate reads it only once. A later
     * change does not update the texts.
     */
    public String name;

    /**
     * Filled by Display.getSize in onCreate. Its x value becomes the window width.
     */
    public Point point;

    public LabelDeleteConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        point = new Point();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_delete_confirm_dialog_delete) {
            if (deleteListener != null) {
                deleteListener.onConfirm();
            }
            dismiss();

        } else if (id == R.id.dialog_del_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm2);

        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            display.getSize(point);
            layoutParams.width = point.x;
            window.setAttributes(layoutParams);
        }

        TextView tvTitle = findViewById(R.id.tv_delete_confirm_dialog_title);
        TextView tvConfirm = findViewById(R.id.tv_delete_confirm_dialog_delete);
        if(!TextUtils.isEmpty(null)){
            tvTitle.setText(null);
            tvConfirm.setText(null);
        }
        else if(!TextUtils.isEmpty(name)) {
            // With a non-empty name, both the title and the confirm text are formatted with it.
            tvTitle.setText(context.getString(R.string.label_format_finish, name));
            tvConfirm.setText(context.getString(R.string.label_format_delete, name));
        }
        else{
            // Without a name, only the title changes and is built from the checklist string. The
            // confirm text keeps whatever the layout gives it.
            tvTitle.setText(context.getString(R.string.label_format_finish, context.getString(R.string.task_checklist_list)));
        }

        tvConfirm.setOnClickListener(this);
        findViewById(R.id.dialog_del_cancel).setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (deleteListener != null) {
            deleteListener.onCancel();
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {

        void onConfirm();

        void onCancel();
    }
}
