/*
 * Renders each ManualModel as a numbered step with a title and a ViewPager2 that pages through its
 * images. The images are shown by a fresh ManualViewpagerAdapter each time a row is bound. A swipe
 * hint appears only when the step has more than one image.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;

public class ManualAdapter extends BaseQuickAdapter<ManualModel,BaseViewHolder> {
    public ManualAdapter() {
        super(R.layout.item_manual_step_rv, null);
    }
    @Override
    public void convert(BaseViewHolder holder, ManualModel item) {
        // getItemPosition gives the item's index in the data, so adding 1 numbers the steps from
        // "1".
        holder.setText(R.id.txt_manual_sort_icon, (getItemPosition(item) + 1)+"")
                .setText(R.id.txt_manual_title, item.getManualTitle());
        ViewPager2 viewPager = holder.getView(R.id.vp_manual_guide);

        //去掉 ViewPager2 滑动到边界的阴影效果
        RecyclerView childView = (RecyclerView) viewPager.getChildAt(0);
        childView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ManualViewpagerAdapter adapter = new ManualViewpagerAdapter();
        viewPager.setAdapter(adapter);
        // The hint is reset to GONE on every bind, so a recycled row does not keep it from a step
        // that had several images.
        holder.getView(R.id.txt_scroll_manual_tips).setVisibility(View.GONE);
        if(item.getImgIds().size() > 1){
            holder.getView(R.id.txt_scroll_manual_tips).setVisibility(View.VISIBLE);
        }
        adapter.setList(item.getImgIds());
    }
}
