/*
 * Sends a move action for one QuickCleanPagerAdapter item to the adapter's bottomClickListener. It
 * passes the model captured when the listener was created and the holder's position at click time.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class QuickCleanMoveClickListener implements View.OnClickListener {
    public final QuickCleanPagerAdapter adapter;
    public final InboxItemModel model;
    public final QuickCleanPagerAdapter.ItemViewHolder holder;
    public QuickCleanMoveClickListener(QuickCleanPagerAdapter adapter, InboxItemModel model, QuickCleanPagerAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // There is no fast-click check, and when no listener is set the click does nothing.
        QuickCleanPagerAdapter.OnItemBottomClickListener listener = adapter.bottomClickListener;
        if (listener != null) {
            listener.onItemMove(model, holder.getLayoutPosition());
        }
    }
}
