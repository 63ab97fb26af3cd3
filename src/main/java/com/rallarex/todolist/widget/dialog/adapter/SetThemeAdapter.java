/*
 * Binds each BgModel to an item_set_theme row: a check mark appears only on the model whose
 * isCheck() is true, and the round preview is the PNG under the bg assets folder named by
 * getBgUrl(), loaded through Glide and cut to a circle. The CircleView in the same row is hidden
 * on every bind.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.BgModel;
import com.rallarex.todolist.widget.CircleView;

public class SetThemeAdapter extends BaseQuickAdapter<BgModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, BgModel model) {
        View checkBox = holder.getView(R.id.checkBox11);

        if (model.isCheck()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so a row does not shift when its
            // selection changes.
            checkBox.setVisibility(View.INVISIBLE);
        }

        ImageView imageView = holder.getView(R.id.image);
        CircleView circleView = holder.getView(R.id.bg11);

        // Both visibilities are set on every bind because holders are recycled, so a reused row
        // never keeps the state of an earlier item.
        imageView.setVisibility(View.VISIBLE);
        circleView.setVisibility(View.INVISIBLE);

        // Theme backgrounds are bundled in assets/bg
        Glide.with(getContext())
                .load("file:///android_asset/bg/" + model.getBgUrl() + ".png")
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * No initial list is passed; the rows come from item_set_theme.
     */
    protected SetThemeAdapter() {
        super(R.layout.item_set_theme, null);
    }
}
