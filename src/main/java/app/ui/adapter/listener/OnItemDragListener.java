/*
 * Declares three callbacks for a drag: its start with a holder and position, a move from one
 * holder and position to another, and a swipe.
 */
package app.ui.adapter.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemMove(RecyclerView.ViewHolder startViewHolder,
                    int startPos, RecyclerView.ViewHolder endViewHolder, int endPos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

}
