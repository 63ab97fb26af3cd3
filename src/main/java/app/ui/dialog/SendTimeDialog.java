/*
 * Bottom-sheet picker of membership durations. The constructor takes the SendTimeModel list.
 * onCreate stretches the window to the screen width and fills a non-cyclic wheel with each model's
 * title. It then wires PageSelectListener and the confirm and cancel listeners, each of which
 * receives this dialog. Titles are added in model order, so a wheel index is also an index into
 * sendTimeModels.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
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
import com.rallarex.todolist.model.SendTimeModel;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SendTimeDialog extends Dialog {

    public Point screenSize = new Point();

    public ChooseListener chooseListener;

    /**
     * Must be non-null before onCreate, because its size drives the loop that builds the wheel
     * titles.
     */
    public List<SendTimeModel> sendTimeModels;

    /**
     * Only wheelView shows items; hiddenWheelView is hidden in onCreate.
     */
    public WheelView wheelView, hiddenWheelView;

    public interface ChooseListener {
    }

    public List<String> itemTitles;

    public SendTimeModel selectedModel;

    public TextView titleView;

    public SendTimeDialog(@NonNull Context context, List<SendTimeModel> models) {
        super(context);
        sendTimeModels = models;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pro_time_material_wheel);

        Window window = getWindow();

        if (window != null) {
            // applyWindowStyle sets bottom gravity and the bottom-sheet animation, and returns the
            // display used for the width.
            Display display = AppHelper.applyWindowStyle(window,Gravity.BOTTOM,0,com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            final WindowManager.LayoutParams attributes = window.getAttributes();

            display.getSize(screenSize);

            attributes.width = screenSize.x;//平铺视图占满整屏

            window.setAttributes(attributes);
        }

        titleView = findViewById(R.id.time_title);
        wheelView = findViewById(R.id.time_wheels);
        hiddenWheelView = findViewById(R.id.hidden_wheel_area);
        hiddenWheelView.setVisibility(View.GONE);
        wheelView.setCyclic(false);//不循环
        // Three visible rows with 2.5 line spacing keep the selected title centred between one
        // neighbour above and one below.
        wheelView.setItemsVisibleCount(3);

        wheelView.setTextSize(20);//设置字体大小
        wheelView.setTypeface(Typeface.DEFAULT_BOLD);//加粗
        wheelView.setLineSpacingMultiplier(2.5f);


        itemTitles = new ArrayList<>();

        titleView.setText("会员时长");
        for (int i = 0; i < sendTimeModels.size(); i++) {
            itemTitles.add(sendTimeModels.get(i).getTitle());
        }
        // Index 0 starts selected; with an empty model list the wheel simply has no items.
        wheelView.setCurrentItem(0);
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(itemTitles));
        wheelView.setOnItemSelectedListener(new PageSelectListener(this));

        findViewById(R.id.btn_set_time).setOnClickListener(new SendTimeConfirmListener(this));
        findViewById(R.id.cancel_date).setOnClickListener(new SendTimeDismissClickListener(this));

    }


    /**
     * ChooseListener declares no methods here, so the stored listener is only held for code that
     * receives this dialog.
     */
    public void setOnChooseListener(ChooseListener listener) {
        chooseListener = listener;
    }
}
