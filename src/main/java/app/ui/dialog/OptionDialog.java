/*
 * Full-width bottom dialog that shows one of two control groups, depending on the stored home
 * display type. It closes when one of its dismiss targets is tapped. Every click routes through
 * the single onClick, which switches on the view id.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.util.AppPrefs;
import com.rallarex.todolist.R;

public class OptionDialog extends Dialog implements View.OnClickListener {

    public Group groupModeTwo;
    public Group groupModeOne;
    public OptionDialog(@NonNull Context context) {
        // Uses the CommonDialog theme instead of the default dialog theme.
        super(context,R.style.CommonDialog);
    }

    @Override
    public void onClick(View v) {
        // Only these three ids dismiss; the data and new controls also registered in onCreate
        // reach the default branch and leave the dialog open.
        switch (v.getId()) {
            case R.id.dialog_aud_topgroup:
            case R.id.dialog_aud_txt_know:
            case R.id.dialog_aud_txt_know_list:
                dismiss();
                break;
            default:
                break;
        }
    }

    public Point screenSize = new Point();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Color 0 is fully transparent, so the default window background is removed.
            window.setBackgroundDrawable(new ColorDrawable(0));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        groupModeTwo = findViewById(R.id.dialog_aud_group);
        groupModeOne = findViewById(R.id.dialog_aud_group_list);

        findViewById(R.id.dialog_aud_topgroup).setOnClickListener(this);
        findViewById(R.id.dialog_aud_txt_know).setOnClickListener(this);
        findViewById(R.id.dialog_aud_txt_know_list).setOnClickListener(this);

        findViewById(R.id.dialog_aud_group_data).setOnClickListener(this);
        findViewById(R.id.dialog_aud_group_data_list).setOnClickListener(this);

        findViewById(R.id.dialog_aud_new).setOnClickListener(this);
        findViewById(R.id.dialog_aud_img_listnew).setOnClickListener(this);

        // Type 1 shows groupModeOne and hides groupModeTwo, type 2 does the reverse, and any other
        // value leaves both at their layout visibility. The preference is read separately for each
        // check.
        if (AppPrefs.getHomeShowType() == 1){
            groupModeOne.setVisibility(View.VISIBLE);
            groupModeTwo.setVisibility(View.GONE);
        }
        if (AppPrefs.getHomeShowType() == 2){
            groupModeOne.setVisibility(View.GONE);
            groupModeTwo.setVisibility(View.VISIBLE);
        }
    }
}
