/*
 * Keeps a reference to the task detail activity so that comment items in the CommentAdapter list
 * can report their actions back to it.
 */
package app.company.detail;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.company.adapter.CommentAdapter;

/**
 * 事项评论内容操作事件监听
 */
public final class CommentActionListener implements CommentAdapter.OnItemClickListener {

    public final CompanyTaskDetailActivity activity;

    public CommentActionListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }

}
