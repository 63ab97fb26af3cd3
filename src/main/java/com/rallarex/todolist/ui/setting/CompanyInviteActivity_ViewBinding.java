/*
 * Connects CompanyInviteActivity to its layout. The constructor looks up each required view in the
 * source layout and stores it in the activity's fields. It then attaches a debouncing listener to
 * each of the three buttons, and every listener forwards to the activity's onClick. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can succeed only once.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CompanyInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CompanyInviteActivity target;

  /**
   * target1 to target3 keep the button views so that unbind can remove their listeners later.
   */
  public View target1;

  public View target2;

  public View target3;

  @UiThread
  public CompanyInviteActivity_ViewBinding(final CompanyInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // the layout or has a different type, so a layout change fails at bind time rather than later.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtSharedDesc = Utils.findRequiredViewAsType(source, R.id.txt_shared_desc, "field 'mTxtSharedDesc'", TextView.class);
    target.mTxtSharedEndTime = Utils.findRequiredViewAsType(source, R.id.txt_shared_end_time, "field 'mTxtSharedEndTime'", TextView.class);
    target.mGroupSharedView = Utils.findRequiredViewAsType(source, R.id.group_shared_view, "field 'mGroupSharedView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_to_wx, "method 'onClick'");
    target1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap shares or saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_qr_code, "method 'onClick'");
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to_wx1, "method 'onClick'");
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInviteActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserHead = null;
    target.mImgQrCode = null;
    target.mTxtUserName = null;
    target.mTxtSharedDesc = null;
    target.mTxtSharedEndTime = null;
    target.mGroupSharedView = null;

    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
