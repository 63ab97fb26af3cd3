/*
 * Lists LogModel entries through the project's BaseAdapter. createItemHolder inflates
 * item_task_news into a LogViewHolder that looks up its three views once. onBindItem then fills
 * them with a reformatted time, the log text with its leading nickname in bold, and a divider that
 * shows on every row but the last.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.util.DateUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LogModel;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

import java.util.List;

public class TaskNewsAdapter extends BaseAdapter {
    public TaskNewsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because createItemHolder only ever builds a LogViewHolder.
        LogViewHolder holder = (LogViewHolder) viewHolder;
        LogModel logModel = (LogModel) items.get(position);
        String createTime = logModel.getCreate_time();
        // The stored time is read in year-month-day hour:minute:second form and shown as month,
        // day and time. The month pattern M drops a leading zero, while dd keeps two digits.
        long millis = DateUtils.getInstance().parseMillis(createTime, "yyyy-MM-dd HH:mm:ss");
        holder.timeText.setText(DateUtils.getInstance().formatMillis(millis, "M月dd日 HH:mm"));

        String nickname = logModel.getNickname();
        String content = logModel.getContent();
        // The bold span covers the first nickname.length() characters of content, so content is
        // expected to begin with the nickname. If the nickname were longer than content, setSpan
        // would throw.
        final SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // 昵称加粗
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.contentText.setText(sb);

        // 最后一个分割线隐藏
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE explicitly because a recycled holder may have been the last row
            // before.
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the one LogViewHolder layout.
        return createViewHolder(parent);
    }

    public LogViewHolder createViewHolder(ViewGroup parent) {
        return new LogViewHolder(inflateItem(R.layout.item_task_news, parent));
    }

    /**
     * Holds the views found once at inflation, so binding does no findViewById calls.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView contentText;
        public final View divider;

        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time_text);
            contentText = itemView.findViewById(R.id.content_text);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
