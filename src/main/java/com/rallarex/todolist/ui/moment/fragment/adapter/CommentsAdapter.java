/*
 * Fills each row of a comment list from a CommentsModel: the author's name and text, a circular
 * avatar loaded with Glide, a praise count with a like icon, a reply-count label and a badge
 * beside the name. Rows are recycled, so convert first resets each conditional view and then
 * applies the item's own state. The LoadMoreModule interface opts the adapter into the library's
 * load-more support.
 */
package com.rallarex.todolist.ui.moment.fragment.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentsModel;

/**
 * 评论区Adapter
 */
public class CommentsAdapter extends BaseQuickAdapter<CommentsModel, BaseViewHolder> implements LoadMoreModule {

    public CommentsAdapter() {
        // Starts with no initial list, and every row uses the item_moment_comments layout.
        super(R.layout.item_moment_comments, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentsModel item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvReply = helper.getView(R.id.tv_reply_count);
        TextView tvPraise = helper.getView(R.id.tv_praise_count);

        helper.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent());

        // Appending an empty string turns the int count into text. The off icon is set here
        // unconditionally so that a recycled row never keeps a previous item's on icon. The
        // is_praise check below swaps it to the on icon when the value is 1.
        tvPraise.setText(item.getPraise_cnt()+"");
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(),R.drawable.ic_like_off), null);

        Glide.with(getContext())
                .load(item.getHeadimgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);

        // The label is hidden first for the same recycling reason. A count of 3 shows as "3条回复 >",
        // while 0 or a negative count leaves the label gone.
        tvReply.setVisibility(View.GONE);
        if(item.getReply_cnt()>0){
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText(item.getReply_cnt()+"条回复 >");
        }

        if(item.getIs_praise()==1){
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(),R.drawable.ic_like_on), null);
        }

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        // Types 1 and 2 get the same badge. Any other type clears the drawable, so a recycled row
        // loses a badge left from an earlier item.
        if (item.getUser_type() == 1) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(),R.drawable.ic_vip), null);
        } else if (item.getUser_type() == 2) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(),R.drawable.ic_vip), null);
        } else {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        }

    }

}
