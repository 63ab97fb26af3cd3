/*
 * Row-click handler for a MenuPopup's list. It passes the tapped row's position to the popup's
 * operation listener, if one is set, and then closes the popup.
 */
package app.ui.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickForwarder implements OnItemClickListener {
    public final MenuPopup popup;

    public ItemClickForwarder(MenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuPopup menuPopup = popup;
        MenuPopup.OperationListener listener = menuPopup.listener;
        if (listener != null) {
            listener.onOperationSelected(position);
        }
        // The popup closes even when no listener is set, and closing also empties the popup's item
        // list.
        menuPopup.dismiss();
    }
}
