/*
 * Binds product entries for a quick-send list: name, info text and a Glide-loaded image, a checked
 * or unchecked marker driven by isChoose, and a count whose visibility and the image's left margin
 * depend on viewMode. Both branches of each check set every view they touch, so recycled rows
 * always match their current item.
 */
package com.rallarex.todolist.ui.setting.adapter;

import app.presenter.AppUtils;
import com.bumptech.glide.Glide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;

/**
 * 闪电发送商品适配器
 */
public class QuickSendProductAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {

    // 为 1 时不显示数量，图片左边距较小
    public int viewMode = 1;

    public QuickSendProductAdapter() {
        super(R.layout.recycler_item_quick_send_product, null);
    }

    @Override
    public void convert(BaseViewHolder helper, AppUpdateModel item) {
        AppUpdateModel appModel = (AppUpdateModel) item;

        View vip = helper.getView(R.id.quickSendVip);
        TextView quickSendPrice = helper.getView(R.id.quickSendPrice);
        TextView quickSendCount = helper.getView(R.id.quickSendCount);
        ImageView image = helper.getView(R.id.quickSendImage);
        ImageView selected = helper.getView(R.id.selected);
        ImageView selectedNone = helper.getView(R.id.selectedNone);

        quickSendPrice.setText(appModel.getProduct_name());
        helper.setText(R.id.quickSendCountInfo, appModel.getContent());
        Glide.with(getContext()).load(appModel.getImg()).into(image);

        // Chosen rows enable the count, mark the name and VIP badge selected and show the checked
        // icon in place of the empty one, and unchosen rows do the reverse.
        if (appModel.isChoose()){
            quickSendCount.setEnabled(true);
            quickSendPrice.setSelected(true);
            vip.setSelected(true);
            selected.setVisibility(View.VISIBLE);
            selectedNone.setVisibility(View.GONE);
        }else{
            quickSendCount.setEnabled(false);
            quickSendPrice.setSelected(false);
            vip.setSelected(false);
            selected.setVisibility(View.GONE);
            selectedNone.setVisibility(View.VISIBLE);
        }

        // The cast requires the image's parent to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        // Mode 1 hides the count and uses a 24 dp left margin, while any other value shows the
        // count and moves the image to 54 dp, 30 dp further right.
        if (viewMode == 1){
            layoutParams.leftMargin = AppUtils.dpToPixels(getContext(), 24.0F);
            image.setLayoutParams(layoutParams);
            quickSendCount.setVisibility(View.GONE);
        }else{
            quickSendCount.setVisibility(View.VISIBLE);
            quickSendCount.setText("" + appModel.getCount());
            layoutParams.leftMargin = AppUtils.dpToPixels(getContext(), 54.0F);
            image.setLayoutParams(layoutParams);
        }

    }

}
