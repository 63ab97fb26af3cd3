/*
 * Connects RecycleBinActivity's fields to the views in its layout and routes taps on the two
 * bottom buttons to its onClick. The constructor fills each field and keeps the two clickable
 * views so unbind can detach their listeners. unbind clears the same fields and may run only once.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class RecycleBinActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  public RecycleBinActivity target;

  public View viewRecover;

  public View viewCompletelyDelete;

  @UiThread
  public RecycleBinActivity_ViewBinding(final RecycleBinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.homeTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_titlelayout, "field 'homeTitleLayout'", HomeTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.groupAllSelect = Utils.findRequiredView(source, R.id.cl_bottom_operation, "field 'groupAllSelect'");
    target.ivRecover = Utils.findRequiredViewAsType(source,R.id.iv_recover,"field 'ivRecover'", ImageView.class);
    target.tvRecover = Utils.findRequiredViewAsType(source,R.id.tv_recover,"field 'tvRecover'", TextView.class);
    target.ivCompletelyDelete = Utils.findRequiredViewAsType(source,R.id.iv_completely_delete,"field 'ivCompletelyDelete'", ImageView.class);
    target.tvCompletelyDelete = Utils.findRequiredViewAsType(source,R.id.tv_completely_delete,"field 'tvCompletelyDelete'", TextView.class);

    // ll_recover is both stored as llRecover and made clickable. The click is debounced, so rapid
    // repeat taps are dropped instead of reaching onClick again.
    viewRecover = Utils.findRequiredView(source, R.id.ll_recover, "field 'llRecover' and method 'onClick'");
    target.llRecover = Utils.castView(viewRecover, R.id.ll_recover, "field 'llRecover'", LinearLayout.class);
    viewRecover.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Same wiring for the permanent-delete button; both buttons call the one onClick with the
    // tapped view.
    viewCompletelyDelete = Utils.findRequiredView(source, R.id.ll_completely_delete, "field 'llCompletelyDelete' and method 'onClick'");
    target.llCompletelyDelete = Utils.castView(viewCompletelyDelete, R.id.ll_completely_delete, "field 'llCompletelyDelete'", LinearLayout.class);
    viewCompletelyDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

  }

  @Override
  public void unbind() {
    RecycleBinActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleLayout = null;
    target.recyclerView = null;
    target.groupAllSelect = null;
    target.ivRecover = null;
    target.tvRecover = null;
    target.ivCompletelyDelete = null;
    target.tvCompletelyDelete = null;
    target.llRecover = null;
    target.llCompletelyDelete = null;
    target.swipeRefreshLayout = null;
    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewRecover.setOnClickListener(null);
    viewRecover = null;
    viewCompletelyDelete.setOnClickListener(null);
    viewCompletelyDelete = null;

    // The base binding is released last.
    super.unbind();
  }
}
