/*
 * Binds ProActivity's title, recycler, empty-state layout, new-task image and voice view from the
 * source view. Clicks on the new-task image and on the add-project and add-list views go to
 * onViewClicked, each through a debouncing listener. unbind nulls the target first, so a second
 * call throws IllegalStateException.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

public class ProActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ProActivity target;

  /**
   * The three clicked views are kept here because the add-project and add-list views have no field
   * on the activity, and unbind needs all three to clear their listeners.
   */
  public View view2131297227;

  public View view2131297230;

  public View view2131297229;

  @UiThread
  public ProActivity_ViewBinding(final ProActivity target, View source) {
    super(target, source);

    this.target = target;

    target.projTitle = Utils.findRequiredViewAsType(source, R.id.proj_title, "field 'projTitle'", HomeTitleLayout.class);
    target.projRecycler = Utils.findRequiredViewAsType(source, R.id.proj_recycler, "field 'projRecycler'", RecyclerView.class);
    target.proDefaultIv = Utils.findRequiredViewAsType(source, R.id.pro_default_iv, "field 'proDefaultIv'", ConstraintLayout.class);
    View view;
    // The new-task image is both a field and a click source, so the found view is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_new_task, "field 'ivNewTask' and method 'onViewClicked'");
    target.ivNewTask = Utils.castView(view, R.id.iv_new_task, "field 'ivNewTask'", ImageView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoiceInputView.class);
    // Click-only views are looked up but not stored on the target; the description string appears
    // in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.add_project_tv, "method 'onViewClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_list_tv, "method 'onViewClicked'");
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projTitle = null;
    target.projRecycler = null;
    target.proDefaultIv = null;
    target.ivNewTask = null;
    target.ivVoice = null;

    // Listeners are detached through the views saved in the constructor before super.unbind runs.
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;

    super.unbind();
  }
}
