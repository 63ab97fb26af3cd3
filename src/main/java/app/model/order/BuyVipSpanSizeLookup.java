/*
 * Sets the span sizes for the VIP price grid by reading each price item from the activity's
 * adapter, so the layout follows the adapter's current data.
 */
package app.model.order;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.todolist.ui.setting.BuyVIPActivity;

public class BuyVipSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BuyVIPActivity activity;

    public BuyVipSpanSizeLookup(BuyVIPActivity buyVIPActivity) {
        this.activity = buyVIPActivity;
    }

    // Permanent plans take the full row of two spans
    @Override
    public int getSpanSize(int position) {
        // An is_permanent value of 1 gives 2 spans and any other value gives 1. The position must
        // be within the adapter's data.
        return this.activity.priceAdapter.getData().get(position).getIs_permanent() == 1 ? 2 : 1;
    }
}
