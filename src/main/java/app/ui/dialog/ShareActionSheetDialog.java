/*
 * Full-width bottom action sheet that works like SecondActionSheetDialog but inflates
 * dialog_bottom_sheet_2 and reports to ActionSheetListener. The first item, second item and title
 * row call onSecondAction, onFirstAction and onThirdAction in that order. The cancel row only
 * closes the sheet, and every handled click dismisses it.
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

import com.rallarex.todolist.R;

import app.ui.widget.AppHelper;

public class ShareActionSheetDialog extends Dialog implements View.OnClickListener {


    /** @noinspection FieldCanBeLocal*/
    public TextView titleView;

    /**
     * Receives the display size in onCreate for the window width.
     */
    public Point size = new Point();
    public ActionSheetListener listener;

    public ShareActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.txt_sheet_item1) {
            // The first item calls onSecondAction.
            if (listener != null) listener.onSecondAction();

            dismiss();
        } else if (id == R.id.txt_sheet_item2) {

            // The second item calls onFirstAction.
            if (listener != null) listener.onFirstAction();

            dismiss();
        } else if (id == R.id.txt_sheet_title) {

            // The title row is clickable and calls onThirdAction.
            if (listener != null) listener.onThirdAction();

            dismiss();
        } else if (id == R.id.txt_sheet_cancel){

            // Cancel closes the sheet without calling the listener.
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sheet_2);


        Window window = getWindow();
        if(window != null) {
            // Anchored at the bottom with the bottom-sheet animation and stretched to the display
            // width.
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(size); // 获取屏幕大小
            lp.width = size.x;
            window.setAttributes(lp);
        }


        findViewById(R.id.txt_sheet_item1).setOnClickListener(this);

        findViewById(R.id.txt_sheet_item2).setOnClickListener(this);

        titleView = findViewById(R.id.txt_sheet_title);
        titleView.setOnClickListener(this);

        // 取消
        findViewById(R.id.txt_sheet_cancel).setOnClickListener(this);
    }

    /**
     * While no listener is set, clicks only dismiss.
     */
    public void setOnChooseItemClickListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public interface ActionSheetListener{
        void onSecondAction();
        void onFirstAction();
        void onThirdAction();
    }
}
