/*
 * Shows filter criteria as a list of cards, where each card is a list of FilterCriteriaModel drawn
 * by a nested RecyclerView. Each card view gets its own FilterCriteriaItemAdapter the first time
 * it is bound, built with the activity reference and the editable flag as they are at that moment.
 * Later binds only replace the nested adapter's list and set the card's top margin.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.presenter.AppUtils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilterCriteriaAdapter extends BaseQuickAdapter<List<FilterCriteriaModel>, BaseViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Activity alive; the same reference is passed
     * unchanged to every nested adapter.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read only when a card's nested adapter is first created, so changing it later does not
     * affect cards that were already bound.
     */
    public boolean editable = false;

    public FilterCriteriaAdapter(Activity activity) {
        super(R.layout.filter_criteria_card_layout, null);
        this.activityRef = new WeakReference<>(activity);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, List<FilterCriteriaModel> item) {
        RecyclerView criteriaList = holder.getView(R.id.criteria_list);
        // A recycled card keeps its nested adapter, so that adapter is created only once and later
        // binds just swap its list.
        if (criteriaList.getAdapter() == null) {
            criteriaList.setLayoutManager(new LinearLayoutManager(MyApplication.appContext));
            criteriaList.setAdapter(new FilterCriteriaItemAdapter(activityRef, editable));
        }
        ((FilterCriteriaItemAdapter) criteriaList.getAdapter()).setList(item);

        // Every card except the first gets an 8 dp top margin. Position 0 is set to 0 explicitly
        // because a recycled view may still carry the 8 dp margin from another position.
        if (holder.getLayoutPosition() != 0) {
            ((RecyclerView.LayoutParams) criteriaList.getLayoutParams()).topMargin = AppUtils.dpToPixels(MyApplication.appContext, 8.0F);
        } else {
            ((RecyclerView.LayoutParams) criteriaList.getLayoutParams()).topMargin = 0;
        }

        String i = holder.getLayoutPosition() + ":" + item;

    }
}
