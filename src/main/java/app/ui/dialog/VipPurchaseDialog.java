/*
 * Bottom-sheet prompt spanning the full display width with two actions. buy_text_view calls the
 * PurchaseListener, when one is set, and then dismisses the dialog; continue_text_view only
 * dismisses it. The window is styled through AppHelper.applyWindowStyle, and its width is taken
 * from Display.getSize into screenSize.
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

public class VipPurchaseDialog extends Dialog implements View.OnClickListener {
    public interface PurchaseListener {
        void onPurchase();
    }

    /**
     * Optional; when it is null the buy action just closes the dialog.
     */
    public PurchaseListener listener;
    /**
     * Found in onCreate, so it is null until the dialog is first shown.
     */
    public TextView titleView;
    public Point screenSize = new Point();

    public VipPurchaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_text_view) {
            PurchaseListener listener1 = this.listener;
            if (listener1 != null) {
                listener1.onPurchase();
            }
            dismiss();
        } else if (id == R.id.continue_text_view) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_vip);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }
        titleView = findViewById(R.id.uuid_text_view);
        findViewById(R.id.buy_text_view).setOnClickListener(this);
        findViewById(R.id.continue_text_view).setOnClickListener(this);
    }

    public void setOnBuyListener(PurchaseListener listener) {
        this.listener = listener;
    }
}
