/*
 * Toggles the tapped RepeatModel in the repeat dialog's list and redraws only that row. It then
 * stores the adapter's selected texts in yearSummary and passes them to updateSummary along with
 * the current summary text.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.adapter.RepeatAdapter;
import com.rallarex.todolist.ui.home.model.RepeatModel;

import java.util.Objects;

public final class RepeatItemClickListener implements OnItemClickListener {
    public final RepeatDialog owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RepeatDialog dialog = owner;
        Objects.requireNonNull(dialog);
        // Taps from any other adapter type, or on items that are not RepeatModel, are ignored.
        if (adapter instanceof RepeatAdapter)
        {
            // The summary text is captured before the toggle and passed back as the first part of
            // updateSummary.
            String text = dialog.summaryView.getText().toString();
            Object item = adapter.getData().get(position);
            if (item instanceof RepeatModel)
            {
                RepeatModel repeat = (RepeatModel) item;
                repeat.setChecked(!repeat.isChecked());
                adapter.notifyItemChanged(position);
                dialog.yearSummary = ((RepeatAdapter)adapter).getSelectedTexts();
                dialog.updateSummary(text, dialog.yearSummary);
            }
        }
    }
    public RepeatItemClickListener(RepeatDialog dialog){owner=dialog;}
}
