/*
 * Toggles a weekday in the RepeatDialog's repeat list, redraws that row and refreshes the dialog's
 * summary from the adapter's selected texts.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.adapter.RepeatAdapter;
import com.rallarex.todolist.ui.home.model.RepeatModel;

public final class WeekRepeatItemClickListener implements OnItemClickListener {
    public final RepeatDialog owner;

    public WeekRepeatItemClickListener(RepeatDialog owner) {
        this.owner = owner;
    }

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks from any other adapter are ignored, since getSelectedTexts needs a RepeatAdapter.
        if (!(adapter instanceof RepeatAdapter)) return;

        // The summary text is read before the toggle, so updateSummary gets the old first text
        // alongside the new selection.
        String firstText = owner.summaryView.getText().toString();

        Object data = adapter.getData().get(position);
        if (data instanceof RepeatModel) {
            RepeatModel repeatModel = (RepeatModel) data;
            // Each click flips the state, so a second tap on the same day unchecks it.
            repeatModel.setChecked(!repeatModel.isChecked());
            adapter.notifyItemChanged(position);

            // Also stores the new selection in owner.weekSummary as it is passed.
            owner.updateSummary(firstText, owner.weekSummary = ((RepeatAdapter) adapter).getSelectedTexts());
        }
    }
}
