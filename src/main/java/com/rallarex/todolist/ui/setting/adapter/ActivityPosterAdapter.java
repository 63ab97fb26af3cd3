package com.rallarex.todolist.ui.setting.adapter;

import a.h.a.b;
import a.h.a.l.w.c.z;
import a.h.a.p.g_2;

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
        // Both overlays are hidden first, so a recycled row does not keep the selection from its
        // previous item. They are shown again only for the chosen poster.
        coverView.setVisibility(View.INVISIBLE);
        imgCompile.setVisibility(View.INVISIBLE);
        g_2.s(new z(16));
        b.f(MyApplication.appContext).p(item.getBitmap()).w(imgPoster);
        if(item.isChoose()){
            coverView.setVisibility(View.VISIBLE);
            imgCompile.setVisibility(View.VISIBLE);
        }
    }
}
