/*
 * Popup that turns the given view, which must be a RecyclerView, into a single-choice list of the
 * strings in the rules array resource. The row at selectedRule starts highlighted through the
 * adapter's selectedPosition. A tap moves the highlight, redraws the whole list and passes the
 * tapped position to selectListener if one is set. The popup does not dismiss itself.
 */
package app.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.dialog.adapter.SelectFilterRuleAdapter;

import java.util.Arrays;

public class FilterRulePopup extends PopupWindow {

    public OnFilterSelectListener selectListener;

    public interface OnFilterSelectListener {
        void onSelected(int position);
    }

    public FilterRulePopup(View view, int selectedRule) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside touch and focus, lets a tap outside the
        // popup or the back key close it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        final RecyclerView rv = (RecyclerView) view;
        final SelectFilterRuleAdapter adapter = new SelectFilterRuleAdapter();
        adapter.setList(Arrays.asList(view.getContext().getResources().getStringArray(R.array.rules)));
        adapter.selectedPosition = selectedRule;
        adapter.notifyDataSetChanged();
        rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onSelected(position);
            }
        });
    }

    public void setOnSelectListener(OnFilterSelectListener listener) {
        this.selectListener = listener;
    }
}
