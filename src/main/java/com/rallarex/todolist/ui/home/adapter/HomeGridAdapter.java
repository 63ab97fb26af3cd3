/*
 * Shows a list of ListingData in a RecyclerView as two kinds of row: a header row, chosen when an
 * item's uuid is "-1", and plain listing rows. getItemViewType picks the row type,
 * createItemHolder inflates the matching holder, and onBindItem fills listing rows with the
 * listing's name and icon. A click on the header goes to a single onClick in HeaderViewHolder.
 * That method looks up the item at the holder's layout position in the inherited items list and
 * passes it to the ItemClickListener set through setOnItemClickListener.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.ui.home.listener.HomeGridClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.widget.HomeTouchView;

public class HomeGridAdapter extends BaseAdapter<ListingData, RecyclerView.ViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called. Every header click checks it first, so
     * with no listener a header click still vibrates but reaches no callback.
     */
    public ItemClickListener itemClickListener;
    /**
     * Holds the last HeaderViewHolder passed to onBindItem.
     */
    public HeaderViewHolder headerHolder;

    /**
     * Passes null for both superclass arguments. Because it is protected, only this package or a
     * subclass can call it.
     */
    protected HomeGridAdapter() {
        super(null, null);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // View type 0 yields a HeaderViewHolder and 1 a ListingViewHolder. Any type not matched
        // here returns null.
        if (viewType == 0) {
            return new HeaderViewHolder(inflateItem(R.layout.item_list_header, parent));
        } else if (viewType == 1) {
            return new ListingViewHolder(inflateItem(R.layout.item_home_list, parent));
        }
        return null;
    }

    /**
     * Picks the branch by the holder's class, so the view type returned by getItemViewType decides
     * which branch runs.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            headerHolder = (HeaderViewHolder) holder;
            // the header row cannot be bound
            throw null;
        } else if (holder instanceof ListingViewHolder) {
            ListingViewHolder lHolder = (ListingViewHolder) holder;
            // Replaces the position argument with the holder's current layout position. The
            // listing is then read from that index, which must lie inside items or get throws.
            position = lHolder.getLayoutPosition();
            ListingData listing = items.get(position);
            lHolder.touchView.setContent(listing.getListingName());
            lHolder.touchView.setStartIcon(listing.getListingIcon());
            // A new HomeGridClickListener, given this adapter and the holder, replaces any
            // listener an earlier bind left on a recycled view.
            lHolder.touchView.setOnClickListener(new HomeGridClickListener(this, lHolder));
        }
    }

    /**
     * A null uuid would throw NullPointerException, because equals is called on the uuid and not
     * on the "-1" literal.
     */
    @Override
    public int getItemViewType(int position) {
        // the header row (uuid "-1") uses view type 0, every listing row 1
        if (items.get(position).getUuid().equals("-1"))
            return 0;
        return 1;
    }

    /**
     * This is an inner, non-static class, so onClick can read the adapter's itemClickListener,
     * items and context directly.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleText;

        public final HomeTouchView shareView, moveView, countView, editView;
        public HomeTouchView completeView, deleteView, archiveView;
        /**
         * Found in the layout, but unlike the other views it gets no click listener here.
         */
        public RecyclerView headerList;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            editView = itemView.findViewById(R.id.editView);
            shareView = itemView.findViewById(R.id.shareView);
            archiveView = itemView.findViewById(R.id.archiveView);
            deleteView = itemView.findViewById(R.id.deleteView);
            completeView = itemView.findViewById(R.id.completeView);
            headerList = itemView.findViewById(R.id.headerList);
            moveView = itemView.findViewById(R.id.moveView);
            titleText = itemView.findViewById(R.id.titleText);
            countView = itemView.findViewById(R.id.countView);

            // The holder handles clicks for all eight views itself and tells them apart by id in
            // onClick.
            editView.setOnClickListener(this);
            shareView.setOnClickListener(this);
            archiveView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            completeView.setOnClickListener(this);
            moveView.setOnClickListener(this);
            titleText.setOnClickListener(this);
            countView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // A click refused by AppUtils.isClickAllowed is dropped with no vibration and no
            // callback. An allowed click calls CommonUtils.vibrate with 45 before dispatching.
            if (AppUtils.isClickAllowed()) {
                CommonUtils.vibrate(context, 45L);
                switch (v.getId()) {

                    // Each case passes the header row's own item, found at getLayoutPosition(), to
                    // the callback named after the clicked view. An id not listed does nothing.
                    case R.id.editView:
                        if (itemClickListener != null)
                            itemClickListener.onEditClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.shareView:
                        if (itemClickListener != null)
                            itemClickListener.onShareClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.deleteView:
                        if (itemClickListener != null)
                            itemClickListener.onDeleteClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.completeView:
                        if (itemClickListener != null)
                            itemClickListener.onCompleteClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.archiveView:
                        if (itemClickListener != null)
                            itemClickListener.onArchiveClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.titleText:
                        if (itemClickListener != null)
                            itemClickListener.onTitleClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.moveView:
                        if (itemClickListener != null)
                            itemClickListener.onMoveClick(items.get(getLayoutPosition()));
                        break;

                    case R.id.countView:
                        if (itemClickListener != null)
                            itemClickListener.onCountClick(items.get(getLayoutPosition()));
                        break;
                }
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter. It only holds the row's HomeTouchView,
     * which onBindItem fills.
     */
    public static class ListingViewHolder extends RecyclerView.ViewHolder {

        public final HomeTouchView touchView;

        public ListingViewHolder(@NonNull View itemView) {
            super(itemView);
            touchView = itemView.findViewById(R.id.homeTouchView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops header clicks from reaching any callback.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * HeaderViewHolder calls eight of these methods; it never calls onAddClick or onItemMoved.
     */
    public interface ItemClickListener {

        void onEditClick(ListingData listingData);
        void onShareClick(ListingData listingData);
        void onDeleteClick(ListingData listingData);
        void onCompleteClick(ListingData listingData);
        void onArchiveClick(ListingData listingData);
        void onTitleClick(ListingData listingData);
        void onCountClick(ListingData listingData);
        void onMoveClick(ListingData listingData);
        void onAddClick(ListingData listingData);
        void onItemMoved(ListingData listingData, int position);
    }

}
