/*
 * Bottom-anchored, full-width dialog for choosing how many units of a course to buy. showFor opens
 * it for a CourseModel, resets the quantity to 1 and shows the course title and total price. The
 * plus and minus views change the quantity and refresh the total, which AppUtils.multiplyTrimmed
 * computes from price and quantity passed as strings. Confirm sends the course id and quantity to
 * the presenter of the activity held by the listener, which must be a
 * SendActivity.QuantityClickListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.presenter.AppUtils;
import app.presenter.PhoneRechargePresenter;
import app.ui.widget.AppHelper;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.ui.setting.SendActivity;

import java.util.Objects;

public class QuantityDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public ImageView iconView;
    public TextView quantityView;
    public TextView priceView;
    /**
     * Unit price taken from the course; the shown total is this value times quantity.
     */
    public double price = 1;
    /**
     * Kept at 1 or more, because a decrement to 0 is turned back into 1.
     */
    public int quantity = 1;
    public QuantityListener listener;
    public String courseId;

    public Point screenSize = new Point();

    public QuantityDialog(@NonNull Context context) {
        super(context);
    }

    public void showFor(CourseModel courseModel) {
        // show comes first because its first call runs onCreate, which finds the views used below;
        // before that they are null.
        show();
        courseId = courseModel.getId();
        price = courseModel.getReal_money();
        quantity = 1;
        quantityView.setText(AppHelper.newStringBuilder("").append(quantity).toString());
        iconView.setImageResource(R.drawable.ic_minus);
        // Example: a real price of 2.5 with quantity 1 passes "2.5" and "1" to multiplyTrimmed.
        priceView.setText(AppUtils.multiplyTrimmed(price + "", quantity + ""));
        titleView.setText(courseModel.getTitle());
        titleView.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_ok_button) {
            if (listener != null) {
                String selectedId = courseId;
                String quantityString = AppHelper.appendStringWithInt(new StringBuilder(), quantity, "");
                // The listener is cast to reach its activity, and that activity's presenter is
                // cast to PhoneRechargePresenter; any other type throws ClassCastException here.
                RxBaseActivity activity = ((SendActivity.QuantityClickListener) listener).activity;
                ((PhoneRechargePresenter) activity.presenter).buyPhoneCharge("2", selectedId, "", quantityString);
            }
            dismiss();
        } else if (id == R.id.quantity_add) {
            ++quantity;
            quantityView.setText(AppHelper.newStringBuilder("").append(quantity).toString());
            priceView.setText(AppUtils.multiplyTrimmed(price + "", quantity + "") + "");
        } else if (id == R.id.quantity_minus) {
            // Example: at quantity 1, minus gives 0, which is reset to 1, so the count never drops
            // below one.
            --quantity;
            if (quantity == 0) {
                quantity = 1;
            }
            quantityView.setText(AppHelper.newStringBuilder("").append(quantity).toString());
            priceView.setText(AppUtils.multiplyTrimmed(price + "", quantity + "") + "");
        } else if (id == R.id.dialog_cancel_button) {
            if (listener != null) {
                Objects.requireNonNull(listener);
            }
            dismiss();
        }

        // Runs after every branch, confirm and cancel included, so the minus icon shows its
        // selected image exactly when quantity is above 1.
        if (quantity > 1) {
            iconView.setImageResource(R.drawable.ic_minus_selected);
        } else {
            iconView.setImageResource(R.drawable.ic_minus);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quantity);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams param = window.getAttributes();
            display.getSize(screenSize);
            param.width = screenSize.x;
            window.setAttributes(param);
        }

        TextView priceSuffix = findViewById(R.id.quantity_price_suffix);
        TextView nameView = findViewById(R.id.course_name);
        TextView leftView = findViewById(R.id.quantity_left);
        titleView = findViewById(R.id.min_recharge_price);
        quantityView = findViewById(R.id.quantity_text);
        TextView rightView = findViewById(R.id.quantity_right);
        priceView = findViewById(R.id.price_text);

        // The minus view is both the decrement button and the icon whose image follows the
        // quantity.
        iconView = findViewById(R.id.quantity_minus);
        iconView.setOnClickListener(this);
        findViewById(R.id.quantity_add).setOnClickListener(this);
        findViewById(R.id.dialog_ok_button).setOnClickListener(this);
        findViewById(R.id.dialog_cancel_button).setOnClickListener(this);
    }

    public void setOnItemClickListener(QuantityListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; confirm casts the listener to SendActivity.QuantityClickListener to
     * reach its activity.
     */
    public interface QuantityListener {
    }
}
