/*
 * Binds views from CompanyActivity's layout onto the activity's fields and sends taps on seven of
 * them to the activity's one onViewClicked(View) method. The constructor looks up every id under
 * source. If an id is absent or has the wrong type, it throws IllegalStateException at bind time.
 * It also keeps a second reference to each clickable view in this object's own fields. unbind must
 * run at most once after construction: it nulls the activity's fields, then detaches each listener
 * through those kept references, then hands over to the base binding.
 */
package com.rallarex.todolist.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.VoiceInputView;

public class CompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind treats null here as its "already cleared"
     * marker, so a second call throws.
     */
    public CompanyActivity target;

    /**
     * These raw views exist only so unbind can remove their listeners. unbind nulls the activity's
     * own fields first, so they cannot be used for that.
     */
    public View tvAtMineView;
    public View ivNewProView;
    public View ivNewTaskView;
    public View ivNewListingView;
    public View firstClickTarget;
    public View secondClickTarget;
    public View thirdClickTarget;

    @UiThread
    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        // The base binding runs before any lookup below, so whatever it binds is in place first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is not
        // under source, so a layout without the id fails here instead of later with a
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.tv_at_mine, "field 'tvAtMine' and method 'onViewClicked'");
        // The one lookup is reused for both the typed field and the listener. castView throws if
        // the view is not a TextView.
        target.tvAtMine = Utils.castView(view, R.id.tv_at_mine, "field 'tvAtMine'", TextView.class);
        tvAtMineView = view;
        // DebouncingOnClickListener instances share one enabled flag, which is re-enabled by a
        // post to the main thread, so a second tap on any bound view within the same frame is
        // dropped. Every handler here forwards to the same method, so the passed view v is the
        // only thing that tells the taps apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling use the combined find-and-cast and get no extra reference,
        // since there is no listener to detach later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.groupNoData = Utils.findRequiredViewAsType(source, R.id.group_no_data, "field 'groupNoData'", Group.class);
        target.ivMarin = Utils.findRequiredViewAsType(source, R.id.iv_marin, "field 'ivMarin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_new_pro, "field 'ivNewPro' and method 'onViewClicked'");
        target.ivNewPro = Utils.castView(view, R.id.iv_new_pro, "field 'ivNewPro'", ImageView.class);
        ivNewProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_task, "field 'ivNewTask' and method 'onViewClicked'");
        target.ivNewTask = Utils.castView(view, R.id.iv_new_task, "field 'ivNewTask'", ImageView.class);
        ivNewTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_listing, "field 'ivNewListing' and method 'onViewClicked'");
        target.ivNewListing = Utils.castView(view, R.id.iv_new_listing, "field 'ivNewListing'", ImageView.class);
        ivNewListingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voiceInputView, "field 'voiceInputView'", VoiceInputView.class);
        // These three views have no field on the activity and are wired for clicks only.
        view = Utils.findRequiredView(source, R.id.menu_task, "method 'onViewClicked'");
        firstClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_label, "method 'onViewClicked'");
        secondClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_filter, "method 'onViewClicked'");
        thirdClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied into a local before the field is cleared, so the rest of the
        // method can still reach it.
        CompanyActivity target = this.target;
        // After a first unbind the field is null, so a repeated call stops here rather than
        // calling setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAtMine = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.groupNoData = null;
        target.ivMarin = null;
        target.ivNewPro = null;
        target.ivNewTask = null;
        target.ivNewListing = null;
        target.voiceInputView = null;

        // Each anonymous listener captures the final target parameter, not this.target, so it
        // would keep reaching the activity from the view until it is removed here.
        tvAtMineView.setOnClickListener(null);
        tvAtMineView = null;
        ivNewProView.setOnClickListener(null);
        ivNewProView = null;
        ivNewTaskView.setOnClickListener(null);
        ivNewTaskView = null;
        ivNewListingView.setOnClickListener(null);
        ivNewListingView = null;
        firstClickTarget.setOnClickListener(null);
        firstClickTarget = null;
        secondClickTarget.setOnClickListener(null);
        secondClickTarget = null;
        thirdClickTarget.setOnClickListener(null);
        thirdClickTarget = null;

        // The base cleanup runs last, after this class has dropped its own references.
        super.unbind();
    }
}
