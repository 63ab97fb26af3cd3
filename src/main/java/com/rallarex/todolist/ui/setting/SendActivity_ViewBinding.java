/*
 * Binds the views of the gift-sending screen's layout onto a SendActivity and routes its taps to
 * that activity. The constructor looks up each required view and writes it into the target's
 * fields. It also gives six clickable views debouncing listeners: five call target.onClick(v) and
 * the send-time button calls target.confirmSend(). It keeps its own references to those six views
 * so that unbind() can detach their listeners. It then clears the target's fields before handing
 * off to the base binding.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

/**
 * 赠送页面
 */
public class SendActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled first thing in unbind(), so a null here means the binding
   * has already been released.
   */
  public SendActivity target;

  /**
   * The click sources are kept here because the target has no field for most of them, and unbind()
   * needs them to remove their listeners.
   */
  public View clickViewTwo;

  public View mTxtMobileAreaView;

  public View clickViewThree;

  public View clickViewFour;

  public View clickViewFive;

  public View clickViewSix;

  @UiThread
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.mRgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'mRgTop'", RadioGroup.class);
    target.mRbTopMember = Utils.findRequiredViewAsType(source, R.id.rb_top_member, "field 'mRbTopMember'", RadioButton.class);
    target.mRbTopCourse = Utils.findRequiredViewAsType(source, R.id.rb_top_course, "field 'mRbTopCourse'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    // 只检查视图是否存在
    Utils.findRequiredViewAsType(source, R.id.rb_type_phone, "field 'mRbPhone'", RadioButton.class);
    Utils.findRequiredViewAsType(source, R.id.rb_type_number, "field 'mRbQrcode'", RadioButton.class);
    target.mTxtSendType = Utils.findRequiredViewAsType(source, R.id.txt_send_type, "field 'mTxtSendType'", TextView.class);
    // txt_mobile_area is both a bound field and a click source, so it is found once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_mobile_area, "field 'mTxtMobileArea' and method 'onClick'");
    target.mTxtMobileArea = Utils.castView(view, R.id.txt_mobile_area, "field 'mTxtMobileArea'", TextView.class);
    mTxtMobileAreaView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mEdtSendNumber = Utils.findRequiredViewAsType(source, R.id.edt_send_number, "field 'mEdtSendNumber'", EditText.class);
    target.mEdtRemake = Utils.findRequiredViewAsType(source, R.id.edt_remake, "field 'mEdtRemake'", EditText.class);
    target.mTxtQrcodeTime = Utils.findRequiredViewAsType(source, R.id.txt_qrcode_time, "field 'mTxtQrcodeTime'", TextView.class);
    target.mTxtMemberTime = Utils.findRequiredViewAsType(source, R.id.txt_member_time, "field 'mTxtMemberTime'", TextView.class);
    target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mRecyclerProduct'", RecyclerView.class);
    target.mRecyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'mRecyclerCourse'", RecyclerView.class);
    target.mSwBatch = Utils.findRequiredViewAsType(source, R.id.sw_batch, "field 'mSwBatch'", Switch.class);
    target.mGroupQrcodTime = Utils.findRequiredViewAsType(source, R.id.group_qrcod_time, "field 'mGroupQrcodTime'", Group.class);
    target.mGroupMemberTime = Utils.findRequiredViewAsType(source, R.id.group_member_time, "field 'mGroupMemberTime'", Group.class);
    target.mGroupBatch = Utils.findRequiredViewAsType(source, R.id.group_batch, "field 'mGroupBatch'", Group.class);
    // The views from here on are only click sources with no target field, so findRequiredView is
    // used without a cast.
    view = Utils.findRequiredView(source, R.id.view_qrcode_time, "method 'onClick'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_time, "method 'onClick'");
    clickViewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_phone, "method 'onClick'");
    clickViewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_request_contacts, "method 'onClick'");
    clickViewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other five listeners, this one calls confirmSend() and does not pass the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btn_send_time, "method 'confirmSend'");
    clickViewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmSend();
      }
    });
  }

  @Override
  public void unbind() {
    SendActivity target = this.target;
    // A second call to unbind() fails here instead of calling methods on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that even a partly finished unbind is seen as
    // done by the guard above.
    this.target = null;

    target.mRgTop = null;
    target.mRbTopMember = null;
    target.mRbTopCourse = null;
    target.mRgType = null;
    target.mTxtSendType = null;
    target.mTxtMobileArea = null;
    target.mEdtPhoneNumber = null;
    target.mEdtSendNumber = null;
    target.mEdtRemake = null;
    target.mTxtQrcodeTime = null;
    target.mTxtMemberTime = null;
    target.mRecyclerProduct = null;
    target.mRecyclerCourse = null;
    target.mSwBatch = null;
    target.mGroupQrcodTime = null;
    target.mGroupMemberTime = null;
    target.mGroupBatch = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the target activity and the view would otherwise keep it reachable.
    mTxtMobileAreaView.setOnClickListener(null);
    mTxtMobileAreaView = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
    clickViewFour.setOnClickListener(null);
    clickViewFour = null;
    clickViewFive.setOnClickListener(null);
    clickViewFive = null;
    clickViewSix.setOnClickListener(null);
    clickViewSix = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
