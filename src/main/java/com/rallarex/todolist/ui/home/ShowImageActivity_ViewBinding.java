/*
 * Looks up the title bar, zoomable photo view, pager and preview text inside the source view and
 * stores them in the matching ShowImageActivity fields. It also routes clicks on the "more" button
 * to the activity's onClick. unbind reverses the binding: it clears those fields, detaches the
 * click listener and then lets the base binding clean up.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.luck.picture.lib.photoview.PhotoView;

public class ShowImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call is detected and throws.
   */
  public ShowImageActivity activity;

  /**
   * Keeps the button view so unbind can remove its listener after the activity fields are cleared.
   */
  public View imageViewClick;

  @UiThread
  public ShowImageActivity_ViewBinding(final ShowImageActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    activity.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", HomeTitleLayout.class);
    activity.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", PhotoView.class);
    activity.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.btn_img_more, "field 'btnImgMore' and method 'onClick'");
    // Only checks the view type; the result is not stored
    Utils.castView(view, R.id.btn_img_more, "field 'btnImgMore'", ImageView.class);
    imageViewClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.titlePreview = Utils.findRequiredViewAsType(source, R.id.title_preview, "field 'titlePreview'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity activity = this.activity;
    // unbind may run only once per binding.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.imgTitle = null;
    activity.previewImage = null;
    activity.viewPager2 = null;
    activity.titlePreview = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imageViewClick.setOnClickListener(null);
    imageViewClick = null;

    super.unbind();
  }
}
