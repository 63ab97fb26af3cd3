/*
 * Bottom-sheet quantity picker for a recharge product. showProduct opens it with a product's price
 * and name, the minus and plus controls change count, and the shown total is rebuilt from price
 * and count after each change. Confirm sends a purchase request with the product id and count
 * through the presenter reached from the listener. Both confirm and cancel close the dialog.
 */
package app.ui.dialog;

import app.presenter.AppUtils;
import app.presenter.PhoneRechargePresenter;
import app.ui.widget.AppHelper;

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

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.ui.setting.SendActivity.SendActivityClickHandler;

import java.util.Objects;

public class BuyCountDialog extends Dialog implements View.OnClickListener {

    /**
     * Marker type for the listener; confirm casts it to SendActivityClickHandler, so any other
     * implementation throws ClassCastException there.
     */
    public interface BuyCountListener {
    }

    public BuyCountListener listener;
    /**
     * Quantity to buy; kept at 1 or more, since the minus control puts 0 back to 1.
     */
    public int count = 1;
    public TextView countView;
    public TextView priceView;
    public TextView productNameView;
    public ImageView iconView;
    public double price = 1;
    public String productId;
    public Point screenSize = new Point();

    public BuyCountDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * show() runs first because the views are found in onCreate, which Dialog calls on the first
     * show; setting text before that would hit null views. Each call resets count to 1.
     */
    public void showProduct(AppUpdateModel product) {
        show();
        price = product.getReal_money();
        count = 1;
        countView.setText("" + count);
        productId = product.getProduct();
        iconView.setImageResource(R.drawable.recharge_ic_add);
        // The total text comes from AppUtils.multiplyTrimmed given price and count as strings, for
        // example "9.9" and "1".
        priceView.setText(AppUtils.multiplyTrimmed(price + "", count + ""));
        productNameView.setText(product.getProduct_name());
    }

    @Override
    public void onClick(View v) {
        BuyCountListener buyClickListener;
        int id = v.getId();
        if (id == R.id.m_textView_clear) {
            // Decrement, then clamp: from count 1 this gives 0, which is reset to 1, so the total
            // stays at one unit's price or more.
            if (--count == 0) {
                count = 1;
            }
            countView.setText("" + count);
            priceView.setText(AppUtils.multiplyTrimmed(price + "", count + "") + "");
        } else if (id == R.id.m_textView_add) {
            ++count;
            countView.setText("" + count);
            priceView.setText(AppUtils.multiplyTrimmed(price + "", count + "") + "");
        } else if (id == R.id.m_textView_cancel) {
            buyClickListener = listener;
            if (buyClickListener != null) {
                Objects.requireNonNull(buyClickListener);
            }
            dismiss();
        } else if (id == R.id.m_textView_confirm) {
            buyClickListener = listener;
            if (buyClickListener != null) {
                // Passes the fixed arguments "1", productId, "1" and the count as a string to
                // PhoneRechargePresenter.buyPhoneCharge; with no listener nothing is sent, yet the
                // dialog still closes.
                SendActivityClickHandler listener2 = (SendActivityClickHandler) buyClickListener;
                PhoneRechargePresenter presenter = (PhoneRechargePresenter) listener2.activity.presenter;
                presenter.buyPhoneCharge("1", productId, "1", count + "");
            }
            dismiss();
        }
        // Runs after every click: iconView is the minus control, showing its enabled image only
        // when count is above 1 and recharge_ic_add otherwise.
        if (count > 1) {
            iconView.setImageResource(R.drawable.recharge_ic_minus_enable);
        } else {
            iconView.setImageResource(R.drawable.recharge_ic_add);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_count);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            // Full display width in pixels, read through Display.getSize into screenSize.
            params.width = screenSize.x;
            window.setAttributes(params);
        }
        productNameView = findViewById(R.id.m_textView_product_name);
        TextView payMethod = findViewById(R.id.m_textView_pay_method);
        countView = findViewById(R.id.m_textView_count);
        TextView payButton = findViewById(R.id.m_textView_pay_button);
        priceView = findViewById(R.id.m_textView_price);
        iconView = findViewById(R.id.m_textView_clear);
        iconView.setOnClickListener(this);
        findViewById(R.id.m_textView_add).setOnClickListener(this);
        findViewById(R.id.m_textView_confirm).setOnClickListener(this);
        findViewById(R.id.m_textView_cancel).setOnClickListener(this);
    }

    public void setOnItemClickListener(BuyCountListener listener) {
        this.listener = listener;
    }
}
