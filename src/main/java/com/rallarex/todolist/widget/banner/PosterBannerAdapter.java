/*
 * Each page is an ImageView built in code, and convert sets the item's bitmap on it.
 */
package com.rallarex.todolist.widget.banner;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One poster bitmap per banner page, scaled to fit the page.
 */
public class PosterBannerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public PosterBannerAdapter() {
        // Layout id 0 and no initial data; the views come from the onCreateDefViewHolder override.
        super(0, null);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Fills the parent in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the bitmap's aspect ratio, which leaves empty bands when that ratio
        // differs from the page's.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return createBaseViewHolder(imageView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Bitmap item) {
        ((ImageView) holder.itemView).setImageBitmap(item);
    }
}
