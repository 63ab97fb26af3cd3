/*
 * Shows listing rows in search results with name and emoji icon, and opens the listing when a row
 * is tapped. Types 2 and 1 both open WithPermissionBFSActivity with a GroupItem holding id, name,
 * icon and order type, and type 1 also sets the "param_iscompany" extra. Any other type copies
 * more fields into the GroupItem and opens BuildForSelfActivity. The last launch argument depends
 * on the archive flag.
 */
package app.search.listener;

import app.presenter.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

public class ListingItemProvider extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.review_item_listing;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ListingListModel data = (ListingListModel) item;
        helper.setText(R.id.tv_listing_name, data.getListingName());
        ImageView img = helper.getView(R.id.img);
        AppUtils.loadEmojiImage(getContext(), data.getListingIcon(), img);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object item, int position) {
        ListingListModel data = (ListingListModel) item;
        super.onClick(helper, view, data, position);
        data.getBackground();
        
        if (data.getItemType() == 2) {
            Intent intent = new Intent(getContext(), WithPermissionBFSActivity.class);
            // The GroupItem is built with 0, null and false for its remaining constructor values.
            // Every branch forces listing type 2.
            GroupItem groupItem = new GroupItem(data.getListtingId(), data.getListingName(), data.getListingIcon(), 0, null, false);
            groupItem.setListingType(2);
            groupItem.setOrder_type(data.getOrder_type());
            intent.putExtra("param_listing_data", groupItem);
            getContext().startActivity(intent);
        } else {
            if (data.getItemType() == 1) {
                // This matches the type 2 branch except for the added "param_iscompany" extra set
                // to true.
                Intent intent = new Intent(getContext(), WithPermissionBFSActivity.class);
                GroupItem groupItem = new GroupItem(data.getListtingId(), data.getListingName(), data.getListingIcon(), 0, null, false);
                groupItem.setListingType(2);
                groupItem.setOrder_type(data.getOrder_type());
                intent.putExtra("param_listing_data", groupItem);
                intent.putExtra("param_iscompany", true);
                getContext().startActivity(intent);
            } else {
                // Only this branch copies parent id, background, sharing and first-page flags, and
                // the review frequency and dates.
                GroupItem groupItem = new GroupItem(data.getListtingId(), data.getListingName(), data.getListingIcon(), 0, null, false);
                groupItem.setListingType(2);
                groupItem.setOrder_type(data.getOrder_type());
                groupItem.setBelongProId(data.getParentId());
                groupItem.setBackground(data.getBackground());
                groupItem.setIsShared(data.getIsShared());
                groupItem.setIsFirstPage(data.getIsFirstPage());
                groupItem.setReviewFreq(data.getReviewFreq());
                groupItem.setLastReviewDate(data.getLastReviewDate());
                groupItem.setNextReviewDate(data.getNextReviewDate());
                
                // An archive flag of 1 passes false as the last launch argument; any other value
                // passes true.
                if (data.getIsArchive() == 1) {
                    BuildForSelfActivity.launch(getContext(), null, groupItem, false);
                } else {
                    BuildForSelfActivity.launch(getContext(), null, groupItem, true);
                }
            }
        }
    }
}
