/*
 * Marks the send-comment button as selected while the comment input holds any text, and clears it
 * when the input becomes empty, on every text change.
 */
package app.company.detail;

import app.ui.listener.BaseTextWatcher;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

public class CommentInputWatcher extends BaseTextWatcher {

    public final CompanyTaskDetailActivity activity;

    public CommentInputWatcher(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.tvSendComment.setSelected(charSequence.length() > 0);
    }
}
