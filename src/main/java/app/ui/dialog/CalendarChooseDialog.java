/*
 * Bottom dialog that lists calendars in a vertical RecyclerView for the user to pick one. The
 * public calendars field must be filled before the dialog is created, because onCreate reads it
 * there. A positive maxHeight fixes the window height in pixels and uses the AnimBottom animation.
 * Otherwise the height is 60 percent of the display and the bottom-sheet animation is used. With
 * no calendars, onCreate shows a toast and schedules its own dismissal. Row clicks go to
 * CalendarItemClickListener, and both header buttons get their own listener bound to this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.widget.dialog.adapter.ChooseCalendarAdapter;

import java.util.List;

public class CalendarChooseDialog extends Dialog {

    /**
     * Read in onCreate; null or empty leads to the toast and self-dismissal branch.
     */
    public List<CalendarProModel.CalsBean> calendars;
    public ChooseCalendarAdapter adapter;
    public Point screenSize;
    /**
     * Window height in pixels; zero or a negative value selects the 60-percent-of-display layout
     * instead.
     */
    public int maxHeight = 0;
    public CalendarSelectListener listener;
    public CalendarProModel.CalsBean selectedCalendar;

    public CalendarChooseDialog(@NonNull Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
        this.screenSize = new Point();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_calendar_choose_layout);
        // Example: maxHeight 900 gives a 900 px tall window, while maxHeight 0 on a 2000 px tall
        // display gives 1200 px.
        if (maxHeight > 0) {
            final Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(R.style.AnimBottom);
                window.setDimAmount(0.6f);
                Display display = 
                        window.getWindowManager()
                                .getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                display.getSize(screenSize);
                params.width = screenSize.x;
                params.height = maxHeight;
                window.setAttributes(params);
            }
        } else {
            final Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
                window.setDimAmount(0.6f);
                Display display = 
                        window.getWindowManager()
                                .getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                display.getSize(screenSize);
                params.width = screenSize.x;
                // The int cast truncates: a 1999 px display gives 1199.4, stored as 1199.
                params.height = (int) (screenSize.y * 0.6);
                window.setAttributes(params);
            }
        }

        TextView closeView = findViewById(R.id.v_cancel);
        TextView cancelView = findViewById(R.id.v_window_calendar_choose_cancel);

        closeView.setOnClickListener(new DialogCloseListener(this));
        cancelView.setOnClickListener(new CalendarDismissClickListener(this));

        RecyclerView calendarList = findViewById(R.id.recyclerView);
        calendarList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        if (calendars != null && calendars.size() > 0) {
            // A new adapter is created and attached only when none exists yet.
            if (adapter == null) {
                adapter = new ChooseCalendarAdapter();
                calendarList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // setList hands the calendars list to the adapter after the adapter has been chosen or
            // created.
            adapter.setList(calendars);
            adapter.setOnItemClickListener(new CalendarItemClickListener(this));
        } else {
            // The toast explains the empty list. The window is not showing yet during onCreate,
            // where dismiss does nothing, so the dismiss is posted to run once it is.
            CommonUtils.showCenteredToast("暂无可选择的日历，请先前往1Calendars Pro创建日历。");
            calendarList.post(this::dismiss);
        }
    }

    public interface CalendarSelectListener {
        void onCalendarSelected(CalendarProModel.CalsBean calendar);
    }
}
