/*
 * Click listener tied to one label position of a MyFlowLayout; on a click it passes that label
 * from flowLayout.labels and its index to the layout's item-click listener.
 */
package app.common;

import android.view.View;

import com.rallarex.todolist.widget.MyFlowLayout;

public final class FlowItemClickListener implements View.OnClickListener {
    public final MyFlowLayout flowLayout;
    public final int index;

    public FlowItemClickListener(MyFlowLayout flowLayout, int index) {
        this.flowLayout = flowLayout;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyFlowLayout.OnFlowItemClickListener onFlowItemClickListener = flowLayout.flowItemClickListener;
        // With no listener set, the click is dropped; the label is read at click time, so index
        // must still be inside labels.
        if (onFlowItemClickListener != null) {
            onFlowItemClickListener.onItemClick(flowLayout.labels.get(index), index);
        }
    }
}
