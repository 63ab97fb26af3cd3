/*
 * Bottom-anchored dialog that pages through actions in a ViewPager2, with an IndicatorView below
 * it. onCreate stretches the window to the full display width and attaches the adapter. It then
 * wires the choose listener, the page-change callback and two click listeners, each given this
 * dialog, and only after that queues LoadActionsTask on the shared worker executor. Callers
 * register an ActionChooseListener through setOnChooseListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.widget.AppHelper;
import app.util.ThreadPools;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.quick.adapter.SelectActionPageAdapter;
import com.rallarex.todolist.widget.banner.IndicatorView;

public class ActionPickerDialog extends Dialog {

    public ViewPager2 pager;
    public SelectActionPageAdapter adapter;
    public IndicatorView indicator;
    public DBSelectTool database;
    public Point screenSize;
    public ActionChooseListener chooseListener;

    public ActionPickerDialog(@NonNull Context context) {
        super(context);
        // Filled by display.getSize in onCreate; only its x value is used, as the window width.
        screenSize = new Point();
        // Created in the constructor, so it is already set when onCreate hands this dialog to
        // LoadActionsTask.
        database = new DBSelectTool(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_action_start_layout);
        final Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced; the height keeps whatever the window attributes already
            // hold.
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        pager = findViewById(R.id.vp_start_page);
        indicator = findViewById(R.id.iv_start_page);
        adapter = new SelectActionPageAdapter(true);
        // Colors are set before the page callback is registered, so the indicator has them from
        // its first update.
        indicator.normalColor = Color.parseColor("#FFCCCCCC");
        indicator.selectedColor = Color.parseColor("#FF999999");
        pager.setAdapter(adapter);
        adapter.setOnChooseListener(new ActionSelectListener(this));
        pager.registerOnPageChangeCallback(new IndicatorPageCallback(this));

        // The load is queued last, after the pager and adapter exist, and runs off the main
        // thread.
        ThreadPools.getInstance()
                .workerExecutor
                .execute(new LoadActionsTask(this));
        findViewById(R.id.v_1).setOnClickListener(new ActionPickerCancelClickListener(this));
        findViewById(R.id.v_2).setOnClickListener(new ActionPickerCloseClickListener(this));
    }

    /**
     * chooseListener stays null until this is called.
     */
    public void setOnChooseListener(ActionChooseListener listener) {
        this.chooseListener = listener;
    }

    public interface ActionChooseListener {
        void onActionChosen(ActionModel callback);
    }
}
