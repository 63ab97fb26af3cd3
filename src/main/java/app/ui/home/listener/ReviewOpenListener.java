/*
 * Opens ReviewActivity for a review listing row. A tap clears the swipe state and skips rows whose
 * item cannot be opened. It continues only when a list listener is set, the throttle allows the
 * click and the activity's adapter exists. It then records the tapped position on the activity,
 * serialises that adapter's whole item list to JSON, and starts ReviewActivity for a result with
 * request code 7.
 */
package app.ui.home.listener;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.google.gson.Gson;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewActivity;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import java.util.ArrayList;

public final class ReviewOpenListener implements android.view.View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final GroupItem groupItem;

    @Override
    public final void onClick(android.view.View v) {
        // Runs before any check, so the swipe helper is reset even for rows that are skipped.
        adapter.swipeHelper.markNoCurrent();
        // Items with id "-1" cannot be opened for review
        if (!adapter.items.get(viewHolder.getLayoutPosition()).getId().equals("-1")) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                int layoutPosition = viewHolder.getLayoutPosition();
                // The listener is cast to ReviewListingActivity, and any other implementation
                // throws ClassCastException here. The activity's adapter and editPosition fields
                // are used below.
                ReviewListingActivity activity = (ReviewListingActivity) listener;
                if (AppUtils.isClickAllowed()) {
                    ReviewListDragAdapter listingAdapter = activity.adapter;
                    if (listingAdapter != null) {
                        // Set on the activity before the launch; the same value also travels in
                        // param_listing_position.
                        activity.editPosition = layoutPosition;
                        ArrayList<GroupItem> items = listingAdapter.items;
                        // ReviewActivity.gson2 is a shared static Gson, created on first use and
                        // reused after that.
                        if (ReviewActivity.gson2 == null) {
                            ReviewActivity.gson2 = new Gson();
                        }
                        // The whole list from the activity's adapter is serialised, not just the
                        // tapped item, and sent as param_home_data.
                        String json = ReviewActivity.gson2.toJson(items);
                        Intent intent = new Intent(activity, ReviewActivity.class);
                        intent.putExtra("param_can_edit_task", true);
                        intent.putExtra("param_home_data", json);
                        // This is the group item captured at construction, whereas
                        // param_listing_position is the live layout position.
                        intent.putExtra("param_listing_data", groupItem);
                        intent.putExtra("param_listing_position", layoutPosition);
                        activity.startActivityForResult(intent, 7);
                    }
                }
            }
        }
    }

    public ReviewOpenListener(ReviewListDragAdapter adapter, RecyclerView.ViewHolder viewHolder, GroupItem groupItem) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.groupItem = groupItem;
    }
}
