/*
 * Finds the status bar spacer, the title bar and the PDF container in the source view and stores
 * them in ShowPdfActivity's @BindView fields. unbind clears them and then calls the base unbind.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class ShowPdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  public ShowPdfActivity activity;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.titleHeightView = Utils.findRequiredView(source, R.id.titleHeightView, "field 'titleHeightView'");
    activity.pdfTitle = Utils.findRequiredViewAsType(source, R.id.pdfTitle, "field 'pdfTitle'", HomeTitleLayout.class);
    activity.pdfContainer = Utils.findRequiredViewAsType(source, R.id.pdfContainer, "field 'pdfContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShowPdfActivity activity = this.activity;
    // A second unbind call throws instead of clearing the fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleHeightView = null;
    activity.pdfTitle = null;
    activity.pdfContainer = null;

    super.unbind();
  }
}
