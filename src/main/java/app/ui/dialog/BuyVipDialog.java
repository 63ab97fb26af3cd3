/*
 * Shows a bottom-sheet dialog where the user picks a VIP price plan and a quantity, then hands the
 * choice to a BuyVipListener. onCreate inflates the layout, stretches the window to the display
 * width and wires the plan grid and buttons. setPlans calls show() first: on the first show,
 * Android runs onCreate, so totalPriceText and typeAdapter exist before setPlans writes to them.
 * onClick changes count and recomputes both price labels from the shared price and originalPrice
 * fields. Confirm passes selectedType and count on, cancel calls onClose, and both dismiss.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.tool.SpacesItemGridManagerDecoration;
import com.rallarex.todolist.widget.DrawLineTextView;
import com.rallarex.todolist.widget.dialog.adapter.PhoneNoticeTypeAdapter;

import java.util.List;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;

public class BuyVipDialog extends Dialog implements View.OnClickListener {
    public int selectedIndex = 0;//选择的位置
    /**
     * Purchase quantity. The reduce branch of onClick keeps it at 1 or more, and it is sent to the
     * listener as a string.
     */
    public int count = 1;//时间
    /**
     * Unit prices start at 1.0 and stay there until setPlans parses a plan's money strings.
     */
    public double price = 1.0;
    public double originalPrice = 1.0;
    public Point size = new Point();
    public RecyclerView recyclerView;
    public TextView countText;
    public TextView totalPriceText;
    public DrawLineTextView originalPriceText;
    public ImageView reduceIcon;
    public PhoneNoticeTypeAdapter typeAdapter;
    public String selectedType;
    public BuyVipListener listener;

    public BuyVipDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnItemClickListener(BuyVipListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog, then returns early on a null or empty list, leaving the labels as they
     * were. Otherwise it clears every plan's chosen flag, marks the first plan, and takes its
     * price, original price and type.
     */
    public void setPlans(List<BuyVipPriceModel> buyVipPriceModels) {
        this.show();
        if (buyVipPriceModels == null || buyVipPriceModels.size() <= 0) {
            return;
        }
        for (int i = 0; i < buyVipPriceModels.size(); i++) {
            BuyVipPriceModel buyVipPriceModel = buyVipPriceModels.get(i);
            buyVipPriceModel.setChoosed(false);
        }
        BuyVipPriceModel buyVipPriceModel = buyVipPriceModels.get(0);
        buyVipPriceModel.setChoosed(true);
        String money = buyVipPriceModel.getMoney();
        String oldMoney = buyVipPriceModel.getOld_money();
        selectedType = buyVipPriceModel.getType();
        // A null money string keeps the previous price. A non-numeric one makes Double.parseDouble
        // throw NumberFormatException.
        if (money != null)
            price = Double.parseDouble(money);
        if (oldMoney != null)
            originalPrice = Double.parseDouble(oldMoney);
        // Both totals pass the double and the count as strings, for example price 9.9 and count 2
        // become "9.9" and "2".
        totalPriceText.setText("" + AppUtils.multiplyTrimmed(price + "", count + ""));
        originalPriceText.setText("原价¥" + AppUtils.multiplyTrimmed(originalPrice + "", count + "") + "");
        typeAdapter.setList(buyVipPriceModels);
        selectedIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_buy_vip);
        Window window = getWindow();
        if (window != null) {
            Display display =
                    AppHelper.applyWindowStyle(
                            window, Gravity.BOTTOM, 0,
                            com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            // applyWindowStyle returns the Display, and its size sets the window width so the
            // sheet spans the full screen width.
            WindowManager.LayoutParams p = window.getAttributes();
            display.getSize(size);
            p.width = size.x;
            window.setAttributes(p);
        }
        TextView title = findViewById(R.id.buy_vip_title);
        TextView subTitle = findViewById(R.id.buy_vip_info);
        TextView info = findViewById(R.id.vip_rights_info);
        recyclerView = findViewById(R.id.vip_price_rec);
        countText = findViewById(R.id.buy_vip_count_text);
        TextView vip_info2 = findViewById(R.id.buy_vip_content2);
        totalPriceText = findViewById(R.id.buy_vip_totalPrice_text);
        originalPriceText = findViewById(R.id.buy_vip_originalPrice_text);
        reduceIcon = findViewById(R.id.buy_vip_reduce_icon);
        View add_icon = findViewById(R.id.buy_vip_add_icon);
        reduceIcon.setOnClickListener(this);
        add_icon.setOnClickListener(this);
        findViewById(R.id.buy_vip_sure).setOnClickListener(this);
        findViewById(R.id.buy_vip_cancel).setOnClickListener(this);
        typeAdapter = new PhoneNoticeTypeAdapter();
        // Three columns, matching the span count given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new VipPriceSelectListener(this));
        // The decoration is added only when the grid has none, so spacing is never applied twice.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemGridManagerDecoration(20, 3, true));
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.buy_vip_add_icon) {
            count += 1;
            countText.setText(count + "");
            totalPriceText.setText("" + AppUtils.multiplyTrimmed(price + "", count + ""));
            originalPriceText.setText("原价¥" + AppUtils.multiplyTrimmed(originalPrice + "", count + "") + "");

        } else if (id == R.id.buy_vip_reduce_icon) {
            // Reducing from 1 gives 0, which is reset to 1, so the quantity never drops below one.
            count -= 1;
            if (count == 0) {
                count = 1;
            }
            countText.setText(count + "");
            totalPriceText.setText("" + AppUtils.multiplyTrimmed(price + "", count + ""));
            originalPriceText.setText("原价¥" + AppUtils.multiplyTrimmed(originalPrice + "", count + "") + "");
        } else if (id == R.id.buy_vip_sure) {
            if (listener != null) {
                // The count is sent as text, for example "3" after two presses of add.
                listener.onConfirm(selectedType, count + "");
            }
            dismiss();
        } else if (id == R.id.buy_vip_cancel) {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        }
        // Runs after every click, including confirm and cancel. The reduce icon shows its active
        // image only while count is above 1.
        if (count > 1) {
            reduceIcon.setImageResource(R.drawable.ic_no_delete);
        } else {
            reduceIcon.setImageResource(R.drawable.ic_no_delete_non);
        }
    }

    /**
     * Callbacks for the dialog's two closing buttons. onConfirm receives the chosen plan type and
     * the quantity as text.
     */
    public interface BuyVipListener {
        void onConfirm(String type, String count);

        void onClose();
    }
}
