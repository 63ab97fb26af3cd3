/*
 * Connects SharedPhoneActivity to its layout. The constructor looks up the four annotated view
 * fields and attaches debounced click listeners, each forwarding to the activity's single onClick,
 * which switches on the view id. The five clicked views are kept in fields so unbind can detach
 * their listeners and drop the references. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SharedPhoneActivity target;

  public View viewClean;

  public View viewBack;

  public View viewSend;

  public View viewMobileArea;

  public View viewContacts;

  @UiThread
  public SharedPhoneActivity_ViewBinding(final SharedPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, so the layout and the activity
    // must stay in step.
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    // txt_mobile_area is both a field and a click target, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txt_mobile_area, "field 'mTxtMobileArea' and method 'onClick'");
    target.mTxtMobileArea = Utils.castView(view, R.id.txt_mobile_area, "field 'mTxtMobileArea'", TextView.class);
    viewMobileArea = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one, which limits double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = Utils.castView(view, R.id.txt_send, "field 'mTxtSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'mImgClean' and method 'onClick'");
    target.mImgClean = Utils.castView(view, R.id.img_clean, "field 'mImgClean'", ImageView.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_back and contactsView have no field in the activity; they are held here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactsView, "method 'onClick'");
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharedPhoneActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhoneNumber = null;
    target.mTxtMobileArea = null;
    target.mTxtSend = null;
    target.mImgClean = null;

    viewMobileArea.setOnClickListener(null);
    viewMobileArea = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
