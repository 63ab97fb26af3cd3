/*
 * Connects PersonalizationSingleSelectedActivity's RecyclerView and title layout to the inflated
 * view and clears them on unbind. The constructor fills the two activity fields from the source
 * view after the superclass has been given the same pair. unbind releases them in the reverse
 * direction and then calls the superclass unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class PersonalizationSingleSelectedActivity_ViewBinding
        extends BaseActivity_ViewBinding {
    public PersonalizationSingleSelectedActivity target;

    @UiThread
    public PersonalizationSingleSelectedActivity_ViewBinding(PersonalizationSingleSelectedActivity paramPersonalizationSingleSelectedActivity, View paramView) {
        super(paramPersonalizationSingleSelectedActivity, paramView);
        this.target = paramPersonalizationSingleSelectedActivity;
        // A missing view, or one of the wrong class, for either id makes construction fail here.
        paramPersonalizationSingleSelectedActivity.recyclerView = Utils.findRequiredViewAsType(paramView, R.id.recycles, "field 'recyclerView'", RecyclerView.class);
        paramPersonalizationSingleSelectedActivity.homeTitleLayout = Utils.findRequiredViewAsType(paramView, R.id.home_title_layout, "field 'homeTitleLayout'", HomeTitleLayout.class);
    }

    @Override
    public void unbind() {
        PersonalizationSingleSelectedActivity localPersonalizationSingleSelectedActivity = this.target;
        // target doubles as the "still bound" flag, so a second unbind throws.
        if (localPersonalizationSingleSelectedActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        localPersonalizationSingleSelectedActivity.recyclerView = null;
        localPersonalizationSingleSelectedActivity.homeTitleLayout = null;
        super.unbind();
    }
}
