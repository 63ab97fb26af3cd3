/*
 * Shows comments in a RecyclerView, one row per comment with the commenter's avatar loaded through
 * Glide, the nickname, the creation time and the text. When a comment is a reply, its text is
 * prefixed with the replied-to nickname in a colour span. Clicks on a row go to a
 * CommentReplyClickListener built from this adapter and the row's holder. replaceItems swaps the
 * contents of the backing list in place.
 */
package com.rallarex.todolist.ui.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.company.detail.comment.CommentReplyClickListener;
import com.bumptech.glide.Glide;
import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CommentModel;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter{

    public Context context;
    public OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context, List items) {
        super(context, items);
        ContextCompat.getColor(context, R.color.color_8d94c7);
        this.context = context;
    }

    public CommentViewHolder createViewHolder(ViewGroup parent) {
        return new CommentViewHolder(inflateItem(R.layout.item_comment, parent));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder hold, int position) {
        final CommentViewHolder holder = (CommentViewHolder) hold;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CommentModel item = (CommentModel) items.get(position);
        String nick = item.getNickname();
        String tonick = item.getTo_nickname();
        String content = item.getContent();
        AppHelper.applyRequestStep(Glide.with(context)
                .load(item.getHeadimgurl())).into(holder.avatar);
        holder.nickname.setText(nick);
        holder.createTime.setText(item.getCreate_time());

        // A non-zero to_uid marks a reply; zero shows the plain content.
        if (item.getTo_uid()!=0) {
            // 回复tonick: content
            builder.append("回复");
            builder.append(tonick);
            // The span starts at index 2, just after the two-character prefix, and ends at the
            // current length, so it covers only tonick: for tonick "Ann" it colours indices 2 to
            // 5. Its exclusive end keeps the colon and the content appended afterwards out of the
            // colour.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7179A6")), 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append("：");
            builder.append(content);
            holder.content.setText(builder);
        } else {
            holder.content.setText(content);
        }

        holder.itemView.setOnClickListener(new CommentReplyClickListener(this, holder));
    }

    @Override
    public void replaceItems(List items) {
        // A different list clears the backing list and refills it from the argument; a null
        // argument passes this check, empties the backing list and then throws on size().
        if (items != this.items) {
            this.items.clear();
            if (items.size() > 0) {
                this.items.addAll(items);
            }
        } else if (items.size() > 0) {
            // Passing the backing list itself needs a copy first, because clearing it would also
            // empty the source; an empty self-list is left as it is.
            ArrayList<CommentModel> newItems = new ArrayList<CommentModel>(items);
            this.items.clear();
            this.items.addAll(newItems);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public final TextView nickname;
        public final TextView createTime;
        public final TextView content;
        public final ImageView avatar;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.cover);
            nickname = itemView.findViewById(R.id.nickname_detail);
            createTime = itemView.findViewById(R.id.create_time);
            content = itemView.findViewById(R.id.comment);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public interface OnItemClickListener{
    }
}
