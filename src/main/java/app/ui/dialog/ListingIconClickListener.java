/*
 * Handles a tap in the IconPickerDialog grid: an icon item stores its name as the list icon of the
 * NewListActivity behind the dialog's callback, redraws that activity's icon preview and closes
 * the picker.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.presenter.AppUtils;
import app.ui.create.callbacks.NewListActivityListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.ListingIconModel;
import com.rallarex.todolist.ui.home.create.NewListActivity;

import java.util.List;
import java.util.Objects;

public final class ListingIconClickListener implements OnItemClickListener {

    public final IconPickerDialog listingDialog;

    public ListingIconClickListener(IconPickerDialog listingDialog) {
        this.listingDialog = listingDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IconPickerDialog listingDialog = this.listingDialog;
        Objects.requireNonNull(listingDialog);
        List data = adapter.getData();
        // The adapter data must hold ListingIconModel items, and position indexes that list
        // directly.
        ListingIconModel listingIconResponse = (ListingIconModel) data.get(position);
        // Only items of multi type 0 react; any other type leaves the dialog open and changes
        // nothing.
        if (listingIconResponse.getMultiType()==0){
            if (listingDialog.callback!=null){
                String iconName= listingIconResponse.getName();
                // A non-null callback must be a NewListActivityListener, or the cast throws
                // ClassCastException.
                NewListActivity holder = ((NewListActivityListener) listingDialog.callback).activity;
                holder.listIcon=iconName;
                String icon = holder.listIcon;
                ImageView iconView = holder.selectedListIconIv;
                AppUtils.loadEmojiImage(holder,icon,iconView);
            }
            listingDialog.dismiss();
        }
    }
}
