/*
 * Binds NearbyActivity's views by id when constructed and clears them in unbind. The constructor
 * assigns the activity's fields and attaches a debounced click to the new-task button. That click
 * marks the list for reload and opens the new-task screen. unbind nulls the same fields, detaches
 * the click listener and then defers to the base class.
 */
package com.rallarex.todolist.ui.home;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Objects;

public class NearbyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NearbyActivity target;

  public View ivNewTaskView;

  @UiThread
  public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
    target.titleNearby = Utils.findRequiredViewAsType(source, R.id.title_nearby, "field 'titleNearby'", HomeTitleLayout.class);
    target.vNoNet = Utils.findRequiredView(source, R.id.v_no_net, "field 'vNoNet'");
    // Required lookups: a missing view throws during binding even though these two are not stored.
    ImageView ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    TextView tvNoNet = Utils.findRequiredViewAsType(source, R.id.tv_no_net, "field 'tvNoNet'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_near_new_task, "field 'ivNewTask' and method 'onViewClicked'");
    target.ivNewTask = Utils.castView(view, R.id.iv_near_new_task, "field 'ivNewTask'", ImageView.class);
    ivNewTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NearbyActivity activity = target;
        Objects.requireNonNull(activity);
        // Taps blocked by AppUtils.isClickAllowed do nothing; an allowed tap sets shouldReload
        // before the new-task screen opens.
        if (AppUtils.isClickAllowed()) {
          activity.shouldReload = true;
          NewTaskDialogActivity.startNewTask(activity, null, 0);
        }
      }
    });
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.cl_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    NearbyActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNearby = null;
    target.titleNearby = null;
    target.vNoNet = null;
    target.ivNewTask = null;
    target.voiceInputView = null;
    target.emptyView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivNewTaskView.setOnClickListener(null);
    ivNewTaskView = null;

    super.unbind();
  }
}
