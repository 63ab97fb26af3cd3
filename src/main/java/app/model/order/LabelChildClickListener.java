/*
 * Opens the second-level label screen for a tapped top-level label. The tapped item is read from
 * the adapter's data and sent in the intent under "level1Label".
 */
package app.model.order;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;

import java.util.Objects;

public final class LabelChildClickListener implements OnItemClickListener {
    public final LabelActivity activity;

    public LabelChildClickListener(LabelActivity labelActivity) {
        this.activity = labelActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LabelActivity labelActivity = this.activity;
        Objects.requireNonNull(labelActivity);
        // The cast assumes every item in this adapter is a LabelListModel. The position indexes
        // the adapter's data list, not the activity's own copy.
        LabelListModel labelListModel = (LabelListModel) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(labelActivity, Level2LabelActivity.class);
        // For putExtra to accept LabelListModel, it must be Serializable or Parcelable. The
        // receiving screen reads it back under the same key.
        intent.putExtra("level1Label", labelListModel);
        labelActivity.startActivity(intent);
    }
}
