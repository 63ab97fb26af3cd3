/*
 * Presents a bottom-sheet menu of actions on one shared-user row in SharedActivity. The caller
 * sets position to the row index and registers the activity as the listener. Each click then
 * changes that row's permission value, or removes the row, in the activity's adapter, and sends
 * the matching value to the presenter's updatePermission. The dialog handles its four buttons
 * itself and closes after each of them.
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

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.ui.shared.SharedActivity;

import app.ui.widget.AppHelper;

public class ShareOptionsDialog extends Dialog implements View.OnClickListener {
    public ShareOptionListener listener;
    public int position;
    public Point screenSize=new Point();

    public ShareOptionsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share_options);

        Window window=getWindow();
        if (window!=null){


            int gravity = Gravity.BOTTOM;
            // Bottom gravity, a zero offset and the bottom-sheet animation are passed to the
            // helper, whose returned display sizes the window; only the width is set, to the full
            // screen width.
            Display display = AppHelper.applyWindowStyle(window, gravity, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            WindowManager.LayoutParams attrs = window.getAttributes();
            display.getSize(screenSize);
            attrs.width=screenSize.x;

            window.setAttributes(attrs);
        }

        findViewById(R.id.dialog_share_options_setting_tv).setOnClickListener(this);
        findViewById(R.id.dialog_share_options_editor_tv).setOnClickListener(this);

        findViewById(R.id.dialog_share_options_delete).setOnClickListener(this);
        findViewById(R.id.dialog_share_options_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_share_options_setting_tv:
                // A set listener must be the SharedActivity, and position must index its adapter
                // data, or the cast or the list access throws.
                if (listener!=null){
                    int position=this.position;
                    SharedActivity activity=(SharedActivity) this.listener;
                    ((SharedUserModel) activity.userAdapter.getData().get(position)).setPermission(1);
                    activity.userAdapter.notifyItemChanged(position);
                    activity.presenter.updatePermission(((SharedUserModel) activity.userAdapter.getData().get(position)).getId(), "1");
                }
                dismiss();
                break;
            case R.id.dialog_share_options_editor_tv:
                if (listener!=null){
                    int position=this.position;
                    SharedActivity activity=(SharedActivity) this.listener;
                    ((SharedUserModel) activity.userAdapter.getData().get(position)).setPermission(2);
                    activity.userAdapter.notifyItemChanged(position);
                    // The same order as above is used, with permission value 2.
                    activity.presenter.updatePermission(((SharedUserModel) activity.userAdapter.getData().get(position)).getId(), "2");
                }
                dismiss();
                break;
            case R.id.dialog_share_options_close:
                dismiss();
                break;
            case R.id.dialog_share_options_delete:
                if (listener!=null){
                    int position=this.position;
                    SharedActivity activity=(SharedActivity) this.listener;
                    // The id is read before the row is removed; after removal the same index would
                    // point to the next row, or past the end for the last one.
                    activity.presenter.updatePermission(((SharedUserModel) activity.userAdapter.getData().get(position)).getId(), "3");
                    activity.userAdapter.getData().remove(position);
                    activity.userAdapter.notifyItemRemoved(position);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnChooseItemClickListener(ShareOptionListener listener){
        this.listener=listener;
    }

    public interface ShareOptionListener{
    }
}
