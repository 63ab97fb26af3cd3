/*
 * Connects SharedQrCodeActivity to its layout. The constructor fills the six view fields that the
 * activity reads in initView2, and it sets a debounced click listener on each of the four share
 * buttons, each forwarding to the activity's onClick. The buttons have no fields in the activity,
 * so they are kept here only so unbind can detach their listeners. unbind clears the activity's
 * fields, then the buttons, then calls the superclass, and throws IllegalStateException if it is
 * run twice.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SharedQrCodeActivity target;

  public View viewOpOne;

  public View viewOpTwo;

  public View viewOpThree;

  public View viewOpFour;

  @UiThread
  public SharedQrCodeActivity_ViewBinding(final SharedQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so any layout change
    // must keep these six ids and types.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'mImgQrCode'", ImageView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtSharedDesc = Utils.findRequiredViewAsType(source, R.id.txt_shared_desc, "field 'mTxtSharedDesc'", TextView.class);
    target.mTxtSharedEndTime = Utils.findRequiredViewAsType(source, R.id.txt_shared_end_time, "field 'mTxtSharedEndTime'", TextView.class);
    target.mGroupSharedView = Utils.findRequiredViewAsType(source, R.id.group_shared_view, "field 'mGroupSharedView'", ConstraintLayout.class);
    // Only a click listener is needed for these ids, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.txt_share_op_one, "method 'onClick'");
    viewOpOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_op_two, "method 'onClick'");
    viewOpTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_op_three, "method 'onClick'");
    viewOpThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_op_four, "method 'onClick'");
    viewOpFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharedQrCodeActivity target = this.target;
    // target is nulled before anything else is cleared, so a repeated unbind throws rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserHead = null;
    target.mImgQrCode = null;
    target.mTxtUserName = null;
    target.mTxtSharedDesc = null;
    target.mTxtSharedEndTime = null;
    target.mGroupSharedView = null;

    // Detaching the listeners drops the references to the activity that each anonymous listener
    // holds.
    viewOpOne.setOnClickListener(null);
    viewOpOne = null;
    viewOpTwo.setOnClickListener(null);
    viewOpTwo = null;
    viewOpThree.setOnClickListener(null);
    viewOpThree = null;
    viewOpFour.setOnClickListener(null);
    viewOpFour = null;

    super.unbind();
  }
}
