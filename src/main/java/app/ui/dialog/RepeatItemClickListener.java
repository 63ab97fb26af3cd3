package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.adapter.RepeatAdapter;
import com.rallarex.todolist.ui.home.model.RepeatModel;

import java.util.Objects;

/**
 * Tapping a repeat option toggles it, then recomputes the selected texts and the summary.
 */
public final class RepeatItemClickListener implements OnItemClickListener {
    public final RepeatDialog owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RepeatDialog d = owner;
        Objects.requireNonNull(d);
        if (adapter instanceof RepeatAdapter)
        {
            // The summary is read before the toggle and passed as the base text to updateSummary.
            String text = d.summaryView.getText().toString();
            Object obj = adapter.getData().get(position);
            if (obj instanceof RepeatModel)
            {
                RepeatModel repeat = (RepeatModel) obj;
                // A second tap on the same row clears it again.
                repeat.setChecked(!repeat.isChecked());
                adapter.notifyItemChanged(position);
                d.yearSummary = ((RepeatAdapter)adapter).getSelectedTexts();
                d.updateSummary(text, d.yearSummary);
            }
        }
    }
    public RepeatItemClickListener(RepeatDialog d){owner=d;}
}
