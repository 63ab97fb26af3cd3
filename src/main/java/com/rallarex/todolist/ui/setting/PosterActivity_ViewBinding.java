/*
 * Binds PosterActivity's banner and its three action buttons, for sharing to a friend, saving and
 * sharing to the timeline. Each click is sent to onClick, and everything is released in unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.banner.Banner;

public class PosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PosterActivity target;

  public View viewShareFriend;

  public View viewSave;

  public View viewShareTimeline;

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the banner id is missing or the view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each button keeps its view in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_share_friend, "method 'onClick'");
    viewShareFriend = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // saves or shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_timeline, "method 'onClick'");
    viewShareTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PosterActivity target = this.target;
    // Guards against a second unbind. Target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Listeners are removed so the buttons stop holding the activity through their click
    // callbacks.
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShareTimeline.setOnClickListener(null);
    viewShareTimeline = null;

    super.unbind();
  }
}
