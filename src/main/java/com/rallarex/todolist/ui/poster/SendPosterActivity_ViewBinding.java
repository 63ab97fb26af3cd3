/*
 * Wires SendPosterActivity to its layout for Butterknife. The constructor looks up each required
 * view in source, assigns the activity's bound fields, and routes clicks on the two tab labels and
 * the three action buttons to target.onClick. The click views are kept in fields so that unbind
 * can later remove their listeners. unbind then clears the activity's fields and throws on a
 * second call.
 */
package com.rallarex.todolist.ui.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SendPosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  public SendPosterActivity target;

  /**
   * These view fields are kept only so that unbind can detach the listener from each clickable
   * view.
   */
  public View viewTxtShort;

  public View viewTxtLong;

  public View viewShareFirst;

  public View viewShareSecond;

  public View viewSaveImage;

  @UiThread
  public SendPosterActivity_ViewBinding(final SendPosterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_short, "field 'mTxtShort' and method 'onClick'");
    target.mTxtShort = Utils.castView(view, R.id.txt_short, "field 'mTxtShort'", TextView.class);
    viewTxtShort = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_long, "field 'mTxtLong' and method 'onClick'");
    target.mTxtLong = Utils.castView(view, R.id.txt_long, "field 'mTxtLong'", TextView.class);
    viewTxtLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views only need the View type, so no cast is done; the image and scroll views
    // are checked against their declared types.
    target.mLineShort = Utils.findRequiredView(source, R.id.line_short, "field 'mLineShort'");
    target.mLineLong = Utils.findRequiredView(source, R.id.line_long, "field 'mLineLong'");
    target.mImgShort = Utils.findRequiredViewAsType(source, R.id.img_short, "field 'mImgShort'", ImageView.class);
    target.mImgLong = Utils.findRequiredViewAsType(source, R.id.img_long, "field 'mImgLong'", ImageView.class);
    target.mGroupLong = Utils.findRequiredViewAsType(source, R.id.group_long, "field 'mGroupLong'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.share_first, "method 'onClick'");
    viewShareFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_second, "method 'onClick'");
    viewShareSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_image, "method 'onClick'");
    viewSaveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPosterActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtShort = null;
    target.mTxtLong = null;
    target.mLineShort = null;
    target.mLineLong = null;
    target.mImgShort = null;
    target.mImgLong = null;
    target.mGroupLong = null;

    // Removing the listeners drops the anonymous click handlers, which capture the activity
    // through target.
    viewTxtShort.setOnClickListener(null);
    viewTxtShort = null;
    viewTxtLong.setOnClickListener(null);
    viewTxtLong = null;
    viewShareFirst.setOnClickListener(null);
    viewShareFirst = null;
    viewShareSecond.setOnClickListener(null);
    viewShareSecond = null;
    viewSaveImage.setOnClickListener(null);
    viewSaveImage = null;

    // The base class clears its own bindings last, after this class's fields are nulled.
    super.unbind();
  }
}
