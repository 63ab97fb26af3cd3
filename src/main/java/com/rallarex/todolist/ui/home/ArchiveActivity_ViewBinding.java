/*
 * Looks up the three views ArchiveActivity declares with @BindView from the given root view and
 * assigns them to its fields, then clears them in unbind. findRequiredViewAsType throws if an id
 * is missing or the view has the wrong type.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.SwitchThemeView;

public class ArchiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ArchiveActivity target;

  @UiThread
  public ArchiveActivity_ViewBinding(ArchiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.archiveSwitch = Utils.findRequiredViewAsType(source, R.id.archive_switch, "field 'archiveSwitch'", SwitchThemeView.class);
    target.titleArchive = Utils.findRequiredViewAsType(source, R.id.title_archive, "field 'titleArchive'", TextView.class);
  }

  @Override
  public void unbind() {
    ArchiveActivity target = this.target;
    // Unbinding works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.archiveSwitch = null;
    target.titleArchive = null;

    super.unbind();
  }
}
