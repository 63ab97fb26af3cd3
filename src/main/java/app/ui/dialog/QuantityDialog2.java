/*
 * Bottom-sheet dialog for choosing a quantity and placing a gift order. The add and minus views
 * change count, which never drops below 1. Each change redraws the count and the amount that
 * AppUtils.multiplyTrimmed gives for money and count. When a listener is set, the pay view shows
 * loading and subscribes a gift-order request built from type and count through the sending
 * activity's presenter. Pay and cancel both close the dialog. After every click, the minus icon
 * switches between its enabled and disabled image depending on whether count is above 1.
 */
package app.ui.dialog;

import app.presenter.PayOrderCallback6;
import app.presenter.PayOrderPresenterHolder;
import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.view.BuyVipView;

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

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.SendMemberActivity.SendMemberListener;

public class QuantityDialog2 extends Dialog implements android.view.View.OnClickListener {
    public ImageView countMinusIv;
    public TextView countTv;
    public TextView descTv;
    public TextView discountTv;
    /**
     * Order type sent unchanged in SharedParams. It must be set before pay is tapped.
     */
    public String type;
    /**
     * Starting quantity; the pay tap sends whatever value it holds at that moment.
     */
    public int count = 1;
    /**
     * Unit amount multiplied by count for the discount text. It stays 1.0 unless changed from
     * outside.
     */
    public double money = 1.0d;
    public Point point;
    public OnItemClickListener listener;

    public QuantityDialog2(@NonNull Context context) {
        super(context);
        this.point = new Point();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_quantity_dialog_pay) {
            OnItemClickListener listener = this.listener;
            if (listener != null) {
                String type = this.type;
                StringBuilder stringBuilder = new StringBuilder();
                // count is turned into its decimal text and sent as num, so 3 becomes "3".
                stringBuilder.append(this.count);
                stringBuilder.append("");
                String num = stringBuilder.toString();
                // The listener belongs to SendMemberActivity; send through that activity's presenter.
                RxBaseActivity activity = ((SendMemberListener) listener).activity;
                PayOrderPresenterHolder presenter = (PayOrderPresenterHolder) activity.presenter;
                ((BuyVipView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.type = type;
                params.num = num + "";
                presenter.subscribe(presenter.loader.createGiftOrder(params), new PayOrderCallback6(presenter));
            }
            dismiss();
        } else if (id == R.id.iv_quantity_dialog_add) {
            this.count++;
            this.countTv.setText("" + this.count);
            // money and count are both passed as strings; for example, money 1.0 and count 2 are
            // passed as "1.0" and "2".
            this.discountTv.setText("" + AppUtils.multiplyTrimmed(this.money + "", this.count + ""));
        } else if (id == R.id.iv_quantity_dialog_minus) {
            // Example: at count 1, a minus tap gives 0, which is reset to 1, so the texts are
            // redrawn unchanged.
            this.count--;
            if (this.count == 0) {
                this.count = 1;
            }
            this.countTv.setText("" + this.count);
            this.discountTv.setText("" + AppUtils.multiplyTrimmed(this.money + "", this.count + ""));
        } else if (id == R.id.tv_quantity_dialog_cancel) {
            dismiss();
        }
        // Runs after every branch, including pay and cancel, so the minus icon always matches the
        // current count.
        if (this.count > 1) {
            this.countMinusIv.setImageResource(R.drawable.ic_add_blue2);
        } else {
            this.countMinusIv.setImageResource(R.drawable.ic_add_blue2_disable);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_quantity2);
        Window window = getWindow();
        if (window != null) {
            // The window is then widened to the full display width taken from the returned display.
            Display applyWindowStyle = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams attributes = window.getAttributes();
            applyWindowStyle.getSize(this.point);
            attributes.width = this.point.x;
            window.setAttributes(attributes);
        }
        TextView titleTv = (TextView) findViewById(R.id.d_buyvip_txt_title);
        TextView tipTv = (TextView) findViewById(R.id.d_buyvip_txt_notice);
        TextView priceTv = (TextView) findViewById(R.id.d_buyvip_txt_typedesc);
        this.descTv = (TextView) findViewById(R.id.tv_quantity_dialog_desc);
        this.countTv = (TextView) findViewById(R.id.tv_quantity_dialog_count);
        TextView textView = (TextView) findViewById(R.id.tv_quantity_dialog_day);
        this.discountTv = (TextView) findViewById(R.id.tv_quantity_dialog_discount);
        this.countMinusIv = (ImageView) findViewById(R.id.iv_quantity_dialog_minus);
        // The minus view shares this click handler and is also the view whose image is swapped
        // below.
        this.countMinusIv.setOnClickListener(this);
        findViewById(R.id.iv_quantity_dialog_add).setOnClickListener(this);
        findViewById(R.id.tv_quantity_dialog_pay).setOnClickListener(this);
        findViewById(R.id.tv_quantity_dialog_cancel).setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {}
}
