/*
 * Binds ScanResultActivity's five views from the inflated layout and sends taps on the next button
 * to the activity's onClick. unbind later clears those fields and the listener, and it may run
 * only once.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ScanResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. When it is null, unbind has already run.
   */
  public ScanResultActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  public View nextView;

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mImgImg = Utils.findRequiredViewAsType(source, R.id.mimg_img, "field 'mImgImg'", ImageView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.mtxt_desc, "field 'mTxtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtxtnext, "field 'mTxtnext' and method 'onClick'");
    target.mTxtnext = Utils.castView(view, R.id.mtxtnext, "field 'mTxtnext'", TextView.class);
    nextView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // so a quick double tap cannot send a second request from onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTxtQuickSendTitle = Utils.findRequiredViewAsType(source, R.id.mtxt_quick_send_title, "field 'mTxtQuickSendTitle'", TextView.class);
    target.mTxtQuickSendDesc = Utils.findRequiredViewAsType(source, R.id.mtxt_quick_send_desc, "field 'mTxtQuickSendDesc'", TextView.class);
  }

  /**
   * Throws on a second call. It clears the fields and the listener before handing over to the base
   * class, which releases the bindings it made.
   */
  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgImg = null;
    target.mTxtDesc = null;
    target.mTxtnext = null;
    target.mTxtQuickSendTitle = null;
    target.mTxtQuickSendDesc = null;

    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
