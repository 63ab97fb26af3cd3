/*
 * After every edit, sets the dialog's send button from the current contents of the comment field.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;

import app.ui.listener.BaseTextWatcher;

/**
 * 评论输入框的监听：有非空白文字时才可以发送
 */
public final class CommentTextWatcher extends BaseTextWatcher {
    public final CommentDialog dialog;

    public CommentTextWatcher(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means input of only spaces, such as "   ", becomes "" and keeps the
        // button disabled.
        dialog.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
