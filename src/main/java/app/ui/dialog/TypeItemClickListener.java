/*
 * Single-selection handler for the clock-in type list. A tap on the current item is ignored.
 * Otherwise the old item is deselected, the tapped one selected, only those two rows redrawn and
 * the new index stored. The extra layout is shown only when typeValues at the new position is 6.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TypeItemClickListener implements OnItemClickListener {
    public final ClockInContinueDialog owner;

    public TypeItemClickListener(ClockInContinueDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ClockInContinueDialog dialog = this.owner;
        int index = dialog.selectedIndex;
        if (index == position) {
            return;
        }
        // selectedIndex must index the adapter data, and typeValues must be at least as long as
        // that data, or these lookups throw.
        dialog.typeAdapter.getData().get(dialog.selectedIndex).setSelected(false);//取消原有选中，并刷新
        dialog.typeAdapter.notifyItemChanged(dialog.selectedIndex);
        dialog.typeAdapter.getData().get(position).setSelected(true);
        dialog.typeAdapter.notifyItemChanged(position);
        dialog.selectedIndex=position;
        if(dialog.typeValues[position]==6){
            dialog.layoutCompat.setVisibility(View.VISIBLE);
        }else {
            dialog.layoutCompat.setVisibility(View.GONE);
        }
    }
}
