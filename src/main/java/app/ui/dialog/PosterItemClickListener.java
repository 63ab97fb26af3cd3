package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.ActivityPosterModel;

import java.util.List;

public class PosterItemClickListener implements OnItemClickListener {

    public final PosterDialog dialog;

    public PosterItemClickListener(PosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marks only two cells: the previously chosen one is cleared and redrawn, then the tapped
        // one is marked and redrawn.
        List<ActivityPosterModel> data = (List<ActivityPosterModel>) adapter.getData();
        data.get(dialog.selectedIndex)
                .setChoose(false);
        // Example: with selectedIndex 0 and a tap on position 2, cell 0 is cleared and cell 2 is
        // marked, then selectedIndex becomes 2.
        adapter.notifyItemChanged(dialog.selectedIndex);

        data.get(position).setChoose(true);
        adapter.notifyItemChanged(position);
        // selectedIndex is updated last, because the lines above still need the old value to clear
        // the old cell.
        dialog.selectedIndex = position;
    }
}
