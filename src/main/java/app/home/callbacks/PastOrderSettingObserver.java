package app.home.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.fragment.PastFragment;

public final class PastOrderSettingObserver implements Observer {
    public final PastFragment fragment;
    public final StringBuilder builder;
    public final String listingId;

    public PastOrderSettingObserver(PastFragment fragment, StringBuilder builder, String listingId) {
        this.fragment = fragment;
        this.builder = builder;
        this.listingId = listingId;
    }

    @Override
    public final void onChanged(Object o) {
        OrderSettingEntity entity = (OrderSettingEntity) o;
        // Writes once per move. The flag blocks later emissions of the same LiveData until a new
        // move resets it.
        if (!fragment.hasSelection) {
            String orderBy = entity == null ? "" : entity.getOrderBy();
            // The result is the task id, then a comma and the existing order: "t1" with "a,b"
            // gives "t1,a,b". An empty order leaves only the id.
            if (!TextUtils.isEmpty(orderBy)) {
                builder.append(",");
                builder.append(orderBy);
            }
            fragment.updateTool.updateOrderSettingOnThread(listingId, builder.toString());
            fragment.hasSelection = true;
        }
    }
}
