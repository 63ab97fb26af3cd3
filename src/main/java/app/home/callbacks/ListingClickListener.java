/*
 * Routes a tap on a home-grid listing item to the matching screen. After a 45 ms vibration, the
 * item's uuid is matched against the fixed built-in keys. Each key opens its own activity or calls
 * a fragment method, and the company, review and share keys must first pass
 * AppUtils.isClickAllowed. An item with no fixed key whose name equals both its icon and its
 * parent id opens the task list for that label. Every other item is wrapped in a GroupItem and
 * opens the edit screen.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.ui.setting.LabelActivity;

import java.util.Objects;

/**
 * Click listener for the listing items of the home grid.
 */
public final class ListingClickListener implements OnItemClickListener {
    public final HomeGridRecyclerFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeGridRecyclerFragment homeGridRecyclerFragment = this.fragment;
        Objects.requireNonNull(homeGridRecyclerFragment);
        // position indexes the adapter's data directly, so every item in it must be a ListingData.
        ListingData listingData = (ListingData) baseQuickAdapter.getData().get(position);
        CommonUtils.vibrate(homeGridRecyclerFragment.getContext(), 45L);
        // uuid must not be null: both the hashCode call and the String switch throw
        // NullPointerException on null.
        String uuid = listingData.getUuid();
        uuid.hashCode();
        switch (uuid) {
            case "fixedArchive":
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), ArchiveActivity.class));
                return;
            case "fixedInbox":
                homeGridRecyclerFragment.openInbox();
                return;
            case "fixedProject":
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), ProActivity.class));
                return;
            case "fixedLabel":
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), LabelActivity.class));
                return;
            case "fixedCompany":
                // When isClickAllowed returns false the tap is dropped without navigating, though
                // the vibration has already run.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), CompanyActivity.class));
                return;
            case "fixedNearby":
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), NearbyActivity.class));
                return;
            case "fixedReview":
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), ReviewListingActivity.class));
                return;
            case "fixedRepeat":
                homeGridRecyclerFragment.startActivity(new Intent(homeGridRecyclerFragment.getContext(), RecurrenceActivity.class));
                return;
            // Finished and marked tasks both open FinishedActivity and differ only in the mode
            // argument: 1 here, 0 for fixedMarked.
            case "fixedFinished":
                // Open finished tasks
                FinishedActivity.launch(homeGridRecyclerFragment.getContext(), 1);
                return;
            case "fixedShare":
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                homeGridRecyclerFragment.openShareWithMe();
                return;
            case "fixedMarked":
                // Open marked tasks
                FinishedActivity.launch(homeGridRecyclerFragment.getContext(), 0);
                return;
        }
        // This is reached only when no fixed key matched. A label entry is recognised by its name,
        // icon and parent id being equal strings, which needs a non-null listing name.
        if (listingData.getListingName().equals(listingData.getListingIcon()) && listingData.getListingName().equals(listingData.getParentId())) {
            // Open tasks with the selected label.
            LabelListModel labelListModel = new LabelListModel();
            labelListModel.setLabelId(listingData.getUuid());
            labelListModel.setIsFirstPage(listingData.getIsFirstPage());
            labelListModel.setLabelName(listingData.getListingName());
            // The fully qualified name is needed because the simple name AppUtils already refers
            // to app.util.AppUtils here.
            app.presenter.AppUtils.startTaskList(homeGridRecyclerFragment.getContext(), labelListModel, 1);
            return;
        }
        // The constructor fills the last three slots with 0, null and false. The setters below
        // then copy type, parent project, background, shared flag and first-page flag from the
        // listing.
        GroupItem groupItem = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 0, null, false);
        groupItem.setListingType(listingData.getType());
        groupItem.setBelongProId(listingData.getParentId());
        groupItem.setBackground(listingData.getBackground());
        groupItem.setIsShared(listingData.getIsShared());
        groupItem.setIsFirstPage(listingData.getIsFirstPage());
        // getActivity returns null once the fragment is no longer attached, and that null is
        // passed on as is.
        BuildForSelfActivity.startEditTaskForResult(homeGridRecyclerFragment.getActivity(), null, groupItem, -1, 0);
    }

    public ListingClickListener(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }
}
