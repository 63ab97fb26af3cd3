/*
 * Lists the members of a shared item, each with a round avatar, a nickname and a finished or
 * unfinished status. Every bind recounts finishedCount over all adapter data, so the count is only
 * current once at least one row has been bound. It then loads the avatar through Glide with
 * CircleCrop and sets the status text, colour and icon state from is_finish.
 */
package com.rallarex.todolist.ui.home.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ShareDetailModel;

public class ShareDetailAdapter extends BaseQuickAdapter {

    /**
     * Number of finished items in the adapter's data, recounted on every bind, so a row bound
     * again is not counted twice.
     */
    public int finishedCount = 0;
    /**
     * Status text colour for finished members.
     */
    public int finishedColor = Color.parseColor("#6DBC71");
    /**
     * Status text colour for unfinished members.
     */
    public int unfinishedColor = Color.parseColor("#ED8B1D");

    public ShareDetailAdapter() {
        super(R.layout.item_community_detail, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        ShareDetailModel.ListBean data = (ShareDetailModel.ListBean) item;
        String headimgurl = data.getHeadimgurl();
        String nickname = data.getNickname();
        String is_finish = data.getIs_finish();
        finishedCount = 0;
        for (Object o : getData()) {
            // Only the value "1" counts as finished.
            if ("1".equals(((ShareDetailModel.ListBean) o).getIs_finish())) {
                finishedCount++;
            }
        }
        ImageView view_avatar = helper.getView(R.id.view_avatar);
        TextView text_status = helper.getView(R.id.text_status);
        ImageView check_status = helper.getView(R.id.check_status);

        Glide.with(getContext()).load(headimgurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view_avatar);
        helper.setText(R.id.text_name, nickname);
        // Only the exact value "0" shows as unfinished, and any other value shows as finished. A
        // null is_finish throws here.
        if (is_finish.equals("0")) {
            // The selected state of check_status chooses between its finished and unfinished
            // drawables.
            check_status.setSelected(false);
            text_status.setText("未完成");
            text_status.setTextColor(unfinishedColor);
        } else {
            check_status.setSelected(true);
            text_status.setText("已完成");
            text_status.setTextColor(finishedColor);
        }
    }
}
