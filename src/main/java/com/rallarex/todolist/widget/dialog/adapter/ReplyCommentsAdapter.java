/*
 * Binds one comment row: nickname, content, a relative time derived from create_time, the praise
 * count with an icon, a circle-cropped avatar, an optional reply line and a badge that depends on
 * user_type. Each visual state is first set to a default and then overridden, so recycled rows do
 * not keep another comment's reply, praise icon or badge. Implementing LoadMoreModule enables the
 * quick-adapter library's load-more support for this list.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.util.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ReplyCommentsAdapter extends BaseQuickAdapter<CommentsModel, BaseViewHolder>
        implements LoadMoreModule {
    public ReplyCommentsAdapter() {
        super(R.layout.item_reply_comments, null);
    }

    @Override public void convert(BaseViewHolder holder, CommentsModel item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_reply = holder.getView(R.id.tv_reply);
        Group group_reply = holder.getView(R.id.group_reply);
        TextView tv_praise_count = holder.getView(R.id.tv_praise_count);
        holder.setText(R.id.tv_nick_name, item.getNickname())
            .setText(R.id.tv_content, item.getContent());
        DateUtils dateUtils = DateUtils.getInstance();
        String createTime = item.getCreate_time();
        // create_time must follow this pattern; a string that fails to parse logs the error and
        // shows an empty time instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time;
        try {
            time = dateUtils.formatRelativeTime(format.parse(createTime));
        } catch (ParseException e) {
            e.printStackTrace();
            time = "";
        }
        holder.setText(R.id.tv_time, time);
        // Appending "" turns the count into text; passing the int alone would pick the resource-id
        // overload of setText.
        tv_praise_count.setText(item.getPraise_cnt() + "");
        // Default icon on every bind; the praised icon replaces it below only when is_praise is 1.
        tv_praise_count.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(getContext(), R.drawable.ic_praise_num), null);
        Glide.with(getContext())
            .load(item.getHeadimgurl())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(iv_icon);
        // Hidden by default so a recycled row does not keep another comment's reply.
        group_reply.setVisibility(View.GONE);
        CommentsModel reply = item.getChild();
        if (reply != null) {
            group_reply.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                "回复" + reply.getNickname() + "：");
            ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(Color.parseColor("#4270E7"));
            // The span starts after the two-character prefix and stops before the trailing colon,
            // so only the nickname is colored. Example: nickname "Amy" gives a 6-character string
            // with the span on indices 2 to 5, covering exactly "Amy".
            builder.setSpan(colorSpan, 2, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Appended after the span is set, so the reply text keeps the default color.
            builder.append(reply.getContent());
            tv_reply.setText(builder);
        }
        // 是否已点赞
        if (item.getIs_praise() == 1) {
            tv_praise_count.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_praise_num_selected), null);
        }
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        // User types 1 and 2 both get the same badge; any other type clears it.
        if (item.getUser_type() == 1) {
            tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_auth), null);
        } else if (item.getUser_type() == 2) {
            tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_auth), null);
        } else {
            tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
