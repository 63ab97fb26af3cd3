/*
 * Returns the tapped person from the personnel list to the activity's caller. On click it reads
 * the row's layout position, takes that entry from the adapter's personnel list, and hands it back
 * as the result.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.ui.home.SelectPersonnelActivity;

public final class PersonnelItemClickListener implements View.OnClickListener {
    public final SelectPersonnelActivity.PersonnelAdapter holder;
    public final SelectPersonnelActivity.PersonnelAdapter.PersonnelViewHolder viewHolder;

    public PersonnelItemClickListener(SelectPersonnelActivity.PersonnelAdapter holder, SelectPersonnelActivity.PersonnelAdapter.PersonnelViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        // With no item click listener set, the tap does nothing.
        if (holder.itemClickListener != null) {
            int position = viewHolder.getLayoutPosition();
            SelectPersonnelActivity.PersonnelAdapter.ItemClickListener listener = holder.itemClickListener;
            // The layout position must still index personnel; a stale or missing position throws
            // IndexOutOfBoundsException.
            SharedUserModel model = holder.personnel.get(position);
            // The listener must be a SelectPersonnelListener. Its activity returns the chosen user
            // under result_personnel with RESULT_OK (-1), then closes.
            Activity activity = ((SelectPersonnelListener) listener).activity;
            Intent intent = new Intent();
            intent.putExtra("result_personnel", model);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
