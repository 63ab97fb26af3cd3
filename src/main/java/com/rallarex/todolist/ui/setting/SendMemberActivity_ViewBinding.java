/*
 * Connects SendMemberActivity to its layout: the constructor looks up each required view under
 * source, stores it in the activity's fields, and sends clicks on four views to the activity's
 * single onClick(View), which tells them apart by view. The four view fields keep those clickable
 * views so unbind() can later detach their listeners. unbind() clears the activity's fields and
 * this binding's own references, and it may run only once per binding.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SendMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SendMemberActivity target;

  public View view2131298393;

  public View view2131298907;

  public View view2131298389;

  public View view2131298388;

  @UiThread
  public SendMemberActivity_ViewBinding(final SendMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout, so every id used here
    // must exist in the activity's layout.
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    // One View serves as the typed field, the click source and the stored reference, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_mobile_area, "field 'mTxtMobileArea' and method 'onClick'");
    target.mTxtMobileArea = Utils.castView(view, R.id.txt_mobile_area, "field 'mTxtMobileArea'", TextView.class);
    view2131298393 = view;
    // Each listener forwards to target.onClick, the one handler for all four clickable views; the
    // debouncing base class sits between the tap and that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = Utils.castView(view, R.id.txt_send, "field 'mTxtSend'", TextView.class);
    view2131298907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtSmsContent = Utils.findRequiredViewAsType(source, R.id.txt_sms_content, "field 'mTxtSmsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'mImgClean' and method 'onClick'");
    target.mImgClean = Utils.castView(view, R.id.img_clean, "field 'mImgClean'", ImageView.class);
    view2131298389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // btn_select_contact is looked up only for its click. No activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_select_contact, "method 'onClick'");
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendMemberActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhoneNumber = null;
    target.mTxtMobileArea = null;
    target.mTxtSend = null;
    target.mTxtSmsContent = null;
    target.mImgClean = null;
    target.mRecycler = null;

    // Listeners are removed before the references are dropped, since the views may outlive this
    // binding and would otherwise keep calling the activity.
    view2131298393.setOnClickListener(null);
    view2131298393 = null;
    view2131298907.setOnClickListener(null);
    view2131298907 = null;
    view2131298389.setOnClickListener(null);
    view2131298389 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;

    // The base class unbinds its own views last, after this subclass has cleared its fields.
    super.unbind();
  }
}
