/*
 * Binds CommentFragment's views from the inflated layout. It looks up the required RecyclerView
 * into mRecycler and attaches a debounced click handler to the comment button, and unbind releases
 * both. A click opens the fragment's sendDialog for a new top-level comment.
 */
package com.rallarex.todolist.ui.moment.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.todolist.R;

public class CommentFragment_ViewBinding implements Unbinder {
  public CommentFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View commentButton;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_button, "method 'onClick'");
    commentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (p0.getId() == R.id.comment_button) {
          target.sendDialog.show();
          EditText editText = target.sendDialog.inputView;
          if (editText != null) {
            editText.setHint("写下评论");
          }
          // Target 1, position 0 and an empty id mark a new top-level comment, in contrast to the
          // target 2 that the row reply button sets.
          target.sendDialog.setCommentTarget(1, 0, "");
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    commentButton.setOnClickListener(null);
    commentButton = null;
  }
}
