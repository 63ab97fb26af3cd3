/*
 * Shows pages of quick actions. Each page item gets a fresh three-column grid, filled by a
 * SelectActionAdapter with that page's list. A tap on any cell is forwarded to the single
 * OnChooseListener held in listener. That field is read at tap time, so it can be set after pages
 * are bound; with none set, taps do nothing.
 */
package com.rallarex.todolist.ui.quick.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.model.action.ActionPageModel;

public class SelectActionPageAdapter extends BaseQuickAdapter {
    public OnChooseListener listener;
    public SelectActionPageAdapter() {
        this(false);
    }

    public SelectActionPageAdapter(boolean flag) {
        super(R.layout.list_quick_action_page,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        ActionPageModel actionPageModel = (ActionPageModel) object;
        RecyclerView list = helper.getView(R.id.rv_list);
        // A new layout manager and adapter are created on every bind, so a recycled page view is
        // rebuilt with the current page's actions.
        list.setLayoutManager(new GridLayoutManager(getContext(),3));
        SelectActionAdapter adapterActionContent = new SelectActionAdapter();
        list.setAdapter(adapterActionContent);
        adapterActionContent.setList(actionPageModel.getList());
        adapterActionContent.setOnItemClickListener((adapter, view, position) -> {
            ActionModel action = (ActionModel) adapter.getItem(position);
            if (listener!=null){
                listener.onChoose(action);
            }
        });

    }


    public void setOnChooseListener (OnChooseListener listener){
      this.listener = listener;
    }

    public interface OnChooseListener{
        void onChoose(ActionModel action);
    }
}
