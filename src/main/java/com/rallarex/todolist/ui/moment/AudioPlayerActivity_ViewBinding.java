/*
 * Connects AudioPlayerActivity to its layout. The constructor looks up each view by id in source,
 * stores the typed views in the activity's fields, and attaches a debouncing click listener to ten
 * views. All ten listeners forward to the activity's single onClick(View), which must tell them
 * apart by id. The clickable views are also kept in this object's own fields so unbind can detach
 * their listeners. unbind reverses the work once: it clears the activity's view fields, removes
 * every listener it attached, then lets the base class release its own bindings.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class AudioPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null and uses that null to detect a second call.
     */
    public AudioPlayerActivity target;

    /**
     * Each view* field keeps a clicked view so unbind can remove its listener; the buttons bound
     * with only "method 'onClick'" get no field on the activity.
     */
    public View viewBtnPrev;

    public View viewBtnStop;

    public View viewBtnPlayForward;

    public View viewBtnPlayBackward;

    public View viewBtnPlayMode;

    public View viewBtnShowPlayList;

    public View viewImgPlayStart;

    public View viewBtnNext;

    public View viewTxtPlaySpeed;

    public View viewTxtPlayShare;

    @UiThread
    public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
        // The base class binds first, before this class touches any view.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type, so a layout lacking any of these ids fails here
        // rather than later.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        // Views that are both a field and a click target are looked up once, then cast separately
        // so the error text can name the field.
        view = Utils.findRequiredView(source, R.id.img_play_start, "field 'mImgPlayStart' and method 'onClick'");
        target.mImgPlayStart = Utils.castView(view, R.id.img_play_start, "field 'mImgPlayStart'", ImageView.class);
        viewImgPlayStart = view;
        // DebouncingOnClickListener drops further clicks from any such listener until the main
        // thread has run once more, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImgPlayImg = Utils.findRequiredViewAsType(source, R.id.img_play_img, "field 'mImgPlayImg'", ImageView.class);
        target.mTxtPlayTime = Utils.findRequiredViewAsType(source, R.id.txt_play_time, "field 'mTxtPlayTime'", TextView.class);
        target.mTxtPlayTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_play_total_time, "field 'mTxtPlayTotalTime'", TextView.class);
        target.mTxtPlayTitle = Utils.findRequiredViewAsType(source, R.id.txt_play_title, "field 'mTxtPlayTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_play_speed, "field 'mTxtPlaySpeed' and method 'onClick'");
        target.mTxtPlaySpeed = Utils.castView(view, R.id.txt_play_speed, "field 'mTxtPlaySpeed'", TextView.class);
        viewTxtPlaySpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RadioButton.class);
        // From here on the views are only click targets; each is kept in a view* field and nowhere
        // on the activity.
        view = Utils.findRequiredView(source, R.id.btn_prev, "method 'onClick'");
        viewBtnPrev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_mode, "method 'onClick'");
        viewBtnPlayMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onClick'");
        viewBtnStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_backward, "method 'onClick'");
        viewBtnPlayBackward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_forward, "method 'onClick'");
        viewBtnPlayForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_show_play_list, "method 'onClick'");
        viewBtnShowPlayList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_play_share, "method 'onClick'");
        viewTxtPlayShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AudioPlayerActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets these views be collected even if the activity object
        // lives on.
        target.mSeekBar = null;
        target.mImgPlayStart = null;
        target.mImgPlayImg = null;
        target.mTxtPlayTime = null;
        target.mTxtPlayTotalTime = null;
        target.mTxtPlayTitle = null;
        target.mTxtPlaySpeed = null;
        target.mRg = null;
        target.mRbComment = null;

        // Listeners are removed too, since each anonymous listener holds target and the views
        // would otherwise keep the activity reachable.
        viewImgPlayStart.setOnClickListener(null);
        viewImgPlayStart = null;
        viewTxtPlaySpeed.setOnClickListener(null);
        viewTxtPlaySpeed = null;
        viewBtnPrev.setOnClickListener(null);
        viewBtnPrev = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnPlayMode.setOnClickListener(null);
        viewBtnPlayMode = null;
        viewBtnStop.setOnClickListener(null);
        viewBtnStop = null;
        viewBtnPlayBackward.setOnClickListener(null);
        viewBtnPlayBackward = null;
        viewBtnPlayForward.setOnClickListener(null);
        viewBtnPlayForward = null;
        viewBtnShowPlayList.setOnClickListener(null);
        viewBtnShowPlayList = null;
        viewTxtPlayShare.setOnClickListener(null);
        viewTxtPlayShare = null;

        // The base class is released last, after this class's own views and listeners are cleared.
        super.unbind();
    }
}
