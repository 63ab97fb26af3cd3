/*
 * Shows each ActivityPosterModel bitmap as a rounded poster through Glide. When the model is
 * marked chosen, a cover view and an edit icon are drawn over the poster. The choice state lives
 * in the models, so a list refresh is needed to move the highlight.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityPosterModel;

import java.util.List;

public class ActivityPosterAdapter extends BaseQuickAdapter<ActivityPosterModel,BaseViewHolder> {
    public ActivityPosterAdapter(List<ActivityPosterModel> mList) {
        super(R.layout.item_act_square_poster_rv, mList);
    }
    @Override
    public void convert(BaseViewHolder helper, ActivityPosterModel item) {
        View coverView = helper.getView(R.id.view_cover_activity);
        ImageView imgCompile = helper.getView(R.id.img_compile_poster);
        ImageView imgPoster = helper.getView(R.id.img_poster_square);
        // Both overlays are reset on every bind, because a recycled holder may still show them
        // from a previously chosen item.
        coverView.setVisibility(View.INVISIBLE);
        imgCompile.setVisibility(View.INVISIBLE);
        // RoundedCorners takes its radius in pixels, so the corner size varies with screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        // Glide is called with the application context, so the load is not tied to the hosting
        // activity's lifecycle.
        Glide.with(MyApplication.appContext).load(item.getBitmap()).apply(options).into(imgPoster);
        if(item.isChoose()){
            coverView.setVisibility(View.VISIBLE);
            imgCompile.setVisibility(View.VISIBLE);
        }
    }
}
