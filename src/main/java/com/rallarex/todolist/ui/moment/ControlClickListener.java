/*
 * Adapts VideoPlayerActivity to the custom player view's control-click callback, holding a final,
 * strong reference to that activity; this class declares no callback methods.
 */
package com.rallarex.todolist.ui.moment;

import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class ControlClickListener implements CustomPlayerView.ControlClickListener {
    public final VideoPlayerActivity activity;

    public ControlClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
