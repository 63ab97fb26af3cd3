/*
 * Connects VideoPlayerActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each view by ID and assigns it to the activity, then wraps the more and
 * playlist views in debouncing listeners that forward to onClick. unbind undoes this, nulling the
 * activity's view fields and detaching both listeners, and may run only once.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; its null value is how a second unbind is detected.
     */
    public VideoPlayerActivity target57;

    public View moreButton;
    public View playlistButton;

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        super(target, source);

        this.target57 = target;

        // Required lookups throw IllegalStateException naming the field when a view is missing or
        // has the wrong type.
        target.mTxtTopTitle = Utils.findRequiredViewAsType(source, R.id.txtTopTitle, "field 'mTxtTopTitle'", TextView.class);
        target.mTxtPlayTitle = Utils.findRequiredViewAsType(source, R.id.txtPlayTitle, "field 'mTxtPlayTitle'", TextView.class);
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", CustomPlayerView.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RadioButton.class);

        View view;
        // The view is kept in a field so unbind can remove its listener; DebouncingOnClickListener
        // drops a click that arrives too soon after the previous one.
        view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
        moreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.playlist, "method 'onClick'");
        playlistButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target57;

        // A second unbind throws, because the first one set target57 to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target57 = null;

        target.mTxtTopTitle = null;
        target.mTxtPlayTitle = null;
        target.mPlayer = null;
        target.mRg = null;
        target.mRbComment = null;

        this.moreButton.setOnClickListener(null);
        this.moreButton = null;
        this.playlistButton.setOnClickListener(null);
        this.playlistButton = null;

        // The base binding is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
