/*
 * Butter Knife binding for ThemeChangeActivity. After the base class binds its views, the
 * constructor looks up mRecyclerTheme by id and fails if it is absent. unbind clears the field,
 * drops the target and throws if called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ThemeChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ThemeChangeActivity target;

  @UiThread
  public ThemeChangeActivity_ViewBinding(ThemeChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerTheme = Utils.findRequiredViewAsType(source, R.id.mRecyclerTheme, "field 'mRecyclerTheme'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThemeChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTheme = null;

    super.unbind();
  }
}
