/*
 * Handles taps in the icon picker. An item with multiType 0 becomes the list icon in
 * NewListActivity and is added to the recent-icons history, which is saved to preferences before
 * the picker closes. Items with any other multiType are ignored and leave the picker open.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.ListingIconModel;
import com.rallarex.todolist.ui.home.create.NewListActivity;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AppUtils;
import app.ui.create.callbacks.NewListActivityListener;
import app.util.AppPrefs;

public final class IconSelectListener implements OnItemClickListener {
    public final IconPickerDialog owner;

    public IconSelectListener(IconPickerDialog iconPickerDialog) {
        this.owner = iconPickerDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        IconPickerDialog iconPickerDialog = this.owner;
        ListingIconModel listingIconModel = (ListingIconModel) baseQuickAdapter.getData().get(position);
        if (listingIconModel.getMultiType() == 0) {
            // The callback must be a NewListActivityListener. The activity's listIcon and its
            // preview image are updated together.
            if (iconPickerDialog.callback != null) {
                String name = listingIconModel.getName();
                NewListActivity activity = ((NewListActivityListener) iconPickerDialog.callback).activity;
                activity.listIcon = name;
                AppUtils.loadEmojiImage(activity, name, activity.selectedListIconIv);
            }
            List<String> recentIcons = iconPickerDialog.recentIcons;
            recentIcons.add(0, listingIconModel.getName());
            List<String> dedupe = iconPickerDialog.dedupe(recentIcons);
            // This cast requires dedupe to return an ArrayList. icons and dedupe are the same
            // list, so the trim below is reflected in what is saved.
            ArrayList<String> icons = (ArrayList<String>) dedupe;
            // Example: with 8 names, the last is removed and 7 are saved, joined by hyphens.
            if (icons.size() >= 8) {
                icons.remove(icons.size() - 1);
            }
            AppPrefs.defaultStore.putString("lateimgnames", TextUtils.join("-", dedupe));
            iconPickerDialog.dismiss();
        }
    }
}
