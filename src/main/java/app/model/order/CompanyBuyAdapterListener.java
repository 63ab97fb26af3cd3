/*
 * Handles a tap on a company VIP option. It works out the VIP type from the row, highlights that
 * row in the adapter, reads the order count from the input unless the pay type is 2, and then asks
 * the activity for a new price.
 */
package app.model.order;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.setting.CompanyBuyActivity;
import com.rallarex.todolist.ui.setting.adapter.CompanyVipAdapter;

public final class CompanyBuyAdapterListener implements BaseAdapter.ItemEventListener {
    public final CompanyBuyActivity activity;

    public CompanyBuyAdapterListener(CompanyBuyActivity companyBuyActivity) {
        this.activity = companyBuyActivity;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        CompanyBuyActivity companyBuyActivity = this.activity;
        // Rows map to types in reverse order: position 0 gives type 3, and position 2 gives type
        // 1.
        companyBuyActivity.vipType = 3 - position;
        CompanyVipAdapter vipAdapter = companyBuyActivity.vipAdapter;
        vipAdapter.selectedPosition = position;
        vipAdapter.notifyDataSetChanged();
        if (companyBuyActivity.payType != 2) {
            // parseInt throws NumberFormatException on empty or non-numeric input. With pay type
            // 2, the previous orderNum is kept and sent as is.
            companyBuyActivity.orderNum = Integer.parseInt(companyBuyActivity.numberInput.getText().toString());
        }
        companyBuyActivity.requestPrice(companyBuyActivity.payType, companyBuyActivity.vipType, companyBuyActivity.orderNum);
    }
}
