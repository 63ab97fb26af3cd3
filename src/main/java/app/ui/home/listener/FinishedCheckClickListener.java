package app.ui.home.listener;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.Objects;

public final class FinishedCheckClickListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    public final FinishedAdapter.ItemHolder holder;
    public final RecyclerView.ViewHolder viewHolder;

    public FinishedCheckClickListener(FinishedAdapter finishedAdapter, FinishedAdapter.ItemHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = finishedAdapter;
        this.holder = itemHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FinishedAdapter finishedAdapter = this.adapter;
        FinishedAdapter.ItemHolder itemHolder = this.holder;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        // A null adapter throws NullPointerException at once, so nothing below runs.
        Objects.requireNonNull(finishedAdapter);
        if (AppUtils.isClickAllowed()) {
            if (itemHolder.checkIcon.isSelected()) {
                // The ringtone depends on the icon's selected state before anything in this click
                // changes it.
                CommonUtils.playRingtone(MyApplication.appContext);
            }
            // The row is read by layout position at click time, so it matches what is on screen
            // now rather than when the listener was bound.
            FinishedModel finishedModel = finishedAdapter.items.get(viewHolder.getLayoutPosition());
            if (TextUtils.isEmpty(finishedModel.getRecurrenceRule()) || finishedModel.getTaskType() != 0 || finishedAdapter.filterType) {
                // 1 - taskType flips between the two values: 0 becomes 1 and 1 becomes 0.
                finishedModel.setTaskType(1 - finishedModel.getTaskType());
                TodoEntity entity = finishedModel.getEntity();
                TaskListModel model = finishedModel.getModel();
                // Entity and model are each optional; every one present gets the same finish
                // value, so both copies agree with taskType.
                if (entity != null) {
                    entity.setIsFinish(finishedModel.getTaskType());
                }
                if (model != null) {
                    model.setIsFinish(finishedModel.getTaskType());
                }
                // Rebinding the row redraws the icon and title from the new taskType.
                finishedAdapter.notifyItemChanged(viewHolder.getLayoutPosition());
                finishedAdapter.updateFinishState(finishedModel);
                return;
            }
            // If no listener is set, an open recurring row is left unchanged.
            FinishedAdapter.FinishedListener finishedListener = finishedAdapter.listener;
            if (finishedListener != null) {
                finishedModel.setTaskType(1);
                TodoEntity listenerEntity = finishedModel.getEntity();
                TaskListModel listenerModel = finishedModel.getModel();
                if (listenerEntity != null) {
                    listenerEntity.setIsFinish(finishedModel.getTaskType());
                }
                if (listenerModel != null) {
                    listenerModel.setIsFinish(finishedModel.getTaskType());
                }
                // Selected means taskType 0; with taskType just set to 1, this path clears the
                // icon and takes the strike-through branch.
                itemHolder.checkIcon.setSelected(finishedModel.getTaskType() == 0);
                if (finishedModel.getTaskType() == 0) {
                    itemHolder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    itemHolder.titleText.setTextColor(ContextCompat.getColor(finishedAdapter.context, R.color.group_item_title_sel));
                } else {
                    itemHolder.titleText.setTextColor(ContextCompat.getColor(finishedAdapter.context, R.color.group_item_title_unsel));
                    // The strike-through flag strikes the title through; ANTI_ALIAS_FLAG alone clears
                    // it.
                    itemHolder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The listener gets the model after its state and styling are updated, with the
                // row's current layout position.
                finishedListener.onCheckClick(finishedModel, viewHolder.getLayoutPosition());
            }
        }
    }
}
