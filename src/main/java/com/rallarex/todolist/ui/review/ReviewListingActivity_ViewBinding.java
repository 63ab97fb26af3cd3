/*
 * Connects the activity's annotated view fields to views found in the given hierarchy and routes
 * clicks on four of them to onViewClicked through debouncing listeners. The constructor fills the
 * fields and attaches the listeners; unbind clears both, so it may run only once per binding.
 */
package com.rallarex.todolist.ui.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

public class ReviewListingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReviewListingActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  public View viewNewTask;

  public View viewNewFolder;

  public View viewNewListing;

  public View viewSort;

  @UiThread
  public ReviewListingActivity_ViewBinding(final ReviewListingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.projTitle = Utils.findRequiredViewAsType(source, R.id.projTitle, "field 'projTitle'", HomeTitleLayout.class);
    target.projRecycler = Utils.findRequiredViewAsType(source, R.id.projRecycler, "field 'projRecycler'", RecyclerView.class);
    target.proDefaultIv = Utils.findRequiredViewAsType(source, R.id.proDefaultIv, "field 'proDefaultIv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivNewTask, "field 'ivNewTask' and method 'onViewClicked'");
    target.ivNewTask = Utils.castView(view, R.id.ivNewTask, "field 'ivNewTask'", ImageView.class);
    viewNewTask = view;
    // Each clickable view gets its own debouncing listener, and all four forward to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", VoiceInputView.class);
    view = Utils.findRequiredView(source, R.id.img_newFolder, "field 'mImgNewFolder' and method 'onViewClicked'");
    target.mImgNewFolder = Utils.castView(view, R.id.img_newFolder, "field 'mImgNewFolder'", ImageView.class);
    viewNewFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_newListing, "field 'mImgNewListing' and method 'onViewClicked'");
    target.mImgNewListing = Utils.castView(view, R.id.img_newListing, "field 'mImgNewListing'", ImageView.class);
    viewNewListing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sort, "field 'mImgSort' and method 'onViewClicked'");
    target.mImgSort = Utils.castView(view, R.id.img_sort, "field 'mImgSort'", ImageView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewListingActivity target = this.target;
    // A second call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projTitle = null;
    target.projRecycler = null;
    target.proDefaultIv = null;
    target.ivNewTask = null;
    target.ivVoice = null;
    target.mImgNewFolder = null;
    target.mImgNewListing = null;
    target.mImgSort = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewNewTask.setOnClickListener(null);
    viewNewTask = null;
    viewNewFolder.setOnClickListener(null);
    viewNewFolder = null;
    viewNewListing.setOnClickListener(null);
    viewNewListing = null;
    viewSort.setOnClickListener(null);
    viewSort = null;

    super.unbind();
  }
}
