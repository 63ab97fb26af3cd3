/*
 * Binds manual entries as rows numbered from one, each with a title, a description and one
 * screenshot, and adds a repeated second screenshot and arrows only for one specific title. The
 * tip view is hidden on every row.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;

public class WxNoticeSettingAdapter extends BaseQuickAdapter {

    public WxNoticeSettingAdapter() {
        super(R.layout.recycler_item_wx_notice_setting, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, Object item) {
        ManualModel manualModel = (ManualModel) item;

        helper.setText(R.id.title, manualModel.getManualTitle())
                .setText(R.id.desc, manualModel.getManualDesc())
                .setText(R.id.count, "" + (helper.getLayoutPosition() + 1));
        helper.setVisible(R.id.itemTip, false);

        ImageView firstImage = helper.getView(R.id.wxImg1);
        ImageView secondImage = helper.getView(R.id.wxImg2);

        // Requires at least one image id, since an empty list throws IndexOutOfBoundsException
        // here.
        firstImage.setImageResource(manualModel.getImgIds().get(0));

        if (TextUtils.equals("转发消息创建事件", manualModel.getManualTitle())){
            // The second image repeats the id at index 0, and no other index is read.
            secondImage.setImageResource(manualModel.getImgIds().get(0));
            secondImage.setVisibility(View.VISIBLE);
            helper.setGone(R.id.img1arrow, false);
            helper.setGone(R.id.img2arrow, false);
        }else{
            secondImage.setVisibility(View.GONE);
            helper.setGone(R.id.img1arrow, true);
            helper.setGone(R.id.img2arrow, true);
        }
    }

}
