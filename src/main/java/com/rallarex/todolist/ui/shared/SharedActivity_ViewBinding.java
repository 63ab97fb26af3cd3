/*
 * Connects SharedActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it into the activity's field, and sends clicks on the share-to button
 * and the back icon to onClick through debounced listeners. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SharedActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the back icon has no field
   * of its own in the activity.
   */
  public View viewSharedTo;

  public View viewBack;

  @UiThread
  public SharedActivity_ViewBinding(final SharedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLinearNoShared = Utils.findRequiredViewAsType(source, R.id.mLinearNoShared, "field 'mLinearNoShared'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwitchIsShared = Utils.findRequiredViewAsType(source, R.id.mSwitchIsShared, "field 'mSwitchIsShared'", Switch.class);
    // The share-to view is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.mImgSharedTo, "field 'mImgSharedTo' and method 'onClick'");
    target.mImgSharedTo = Utils.castView(view, R.id.mImgSharedTo, "field 'mImgSharedTo'", ImageView.class);
    viewSharedTo = view;
    // DebouncingOnClickListener drops repeated rapid clicks, which keeps onClick from opening the
    // settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hTxtContent = Utils.findRequiredViewAsType(source, R.id.hTxtContent, "field 'hTxtContent'", TextView.class);
    target.mTxtOpenState = Utils.findRequiredViewAsType(source, R.id.mTxtOpenState, "field 'mTxtOpenState'", TextView.class);
    target.mGroupOpen = Utils.findRequiredViewAsType(source, R.id.mGroupOpen, "field 'mGroupOpen'", Group.class);
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharedActivity target = this.target;
    // A second unbind throws instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearNoShared = null;
    target.mRecycler = null;
    target.mSwitchIsShared = null;
    target.mImgSharedTo = null;
    target.hTxtContent = null;
    target.mTxtOpenState = null;
    target.mGroupOpen = null;

    viewSharedTo.setOnClickListener(null);
    viewSharedTo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
