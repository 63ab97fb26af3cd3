/*
 * Builds one GestureHandler for the view and configures it by writing the handler's public fields:
 * setMultiWindow sets viewMode and setOnGestureListener sets listener, so these setters can be
 * called in any order after construction. The view itself keeps only hideType, which starts at
 * ControlState.Normal.
 */
package com.rallarex.todolist.widget.alivideo.gesture;

import android.content.Context;
import android.view.View;

import app.gesture.GestureHandler;
import app.video.listeners.ControlState;

/**
 * 手势层：覆盖在视频上，把点击、双击和滑动交给 GestureCallback
 */
public class GestureView extends View {

    public interface GestureCallback {
        void onHorizontalScroll(float downX, float nowX);

        void onLeftVerticalScroll(float downY, float nowY);

        void onRightVerticalScroll(float downY, float nowY);

        void onTouchEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    public final GestureHandler gestureHandler;
    public ControlState hideType = ControlState.Normal;

    public GestureView(Context context) {
        super(context);
        gestureHandler = new GestureHandler(context, this);
        // The handler also receives the view in its constructor; this line sets its view field
        // explicitly.
        gestureHandler.view = this;
    }

    /**
     * 多窗口时按本 View 的宽度区分左右半边，否则按屏幕宽度
     */
    public void setMultiWindow(boolean multiWindow) {
        gestureHandler.viewMode = multiWindow;
    }

    public void setOnGestureListener(GestureCallback listener) {
        gestureHandler.listener = listener;
    }

    public void setHideType(ControlState hideType) {
        this.hideType = hideType;
    }
}
