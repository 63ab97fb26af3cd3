/*
 * Binds the recurrence screen's views into its activity and wires the new-repeat button. The
 * constructor lets the base binding run, then finds each required view by id; the new-repeat image
 * is found as a plain view, kept in newRepeatView and only then cast, so unbind can later remove
 * its click listener. A click opens the new-task dialog activity only when both butterknife's
 * debounce and AppUtils.isClickAllowed let it through. unbind nulls the activity's fields,
 * detaches that listener and then calls the base unbind.
 */
package com.rallarex.todolist.ui.home;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;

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

/**
 * @ClassName RecurrenceActivity_ViewBinding
 */
public class RecurrenceActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RecurrenceActivity target;

    public View newRepeatView;

    @UiThread
    public RecurrenceActivity_ViewBinding(RecurrenceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleRepeat = Utils.findRequiredViewAsType(source, R.id.title_repeat, "field 'titleRepeat'", HomeTitleLayout.class);
        target.repeatRecycler = Utils.findRequiredViewAsType(source, R.id.repeat_recycler, "field 'repeatRecycler'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.iv_new_repeat, "field 'ivNewRepeat' and method 'onViewClicked'");
        target.ivNewRepeat = Utils.castView(view, R.id.iv_new_repeat, "field 'ivNewRepeat'", ImageView.class);

        this.newRepeatView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the target captured from the constructor, not this.target, so the handler
                // does not depend on the field that unbind clears; unbind also removes this
                // listener.
                RecurrenceActivity activity = target;
                Objects.requireNonNull(activity);
                if (AppUtils.isClickAllowed()) {
                    NewTaskDialogActivity.startNewTask(activity, null, 0);
                }
            }
        });

        target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_layout, "field 'voiceInputView'", VoiceInputView.class);
        // emptyView is declared as a plain View, so it is found without a type cast.
        target.emptyView = Utils.findRequiredView(source, R.id.tf_rootView, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        RecurrenceActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleRepeat = null;
        target.repeatRecycler = null;
        target.ivNewRepeat = null;
        target.voiceInputView = null;
        target.emptyView = null;

        // The listener is removed through the stored view, because the ivNewRepeat field on the
        // activity has already been nulled above.
        this.newRepeatView.setOnClickListener(null);
        this.newRepeatView = null;

        super.unbind();
    }
}
