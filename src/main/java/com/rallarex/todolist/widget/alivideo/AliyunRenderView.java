/*
 * Frame layout that pairs a player with the view it renders into. setPlayer stores the player,
 * setSurfaceType swaps in a fresh SurfaceView that fills the frame, and the listener setters and
 * getters forward to the player. setPlayer must be called first: until then each listener setter
 * drops its listener, getMediaInfo returns null and getDuration returns 0.
 */
package com.rallarex.todolist.widget.alivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;

/**
 * 视频渲染层：持有播放器和显示视频的 View，播放器的回调通过它设置
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * 渲染方式
     */
    public enum SurfaceType {
        SURFACE_VIEW
    }

    public AliPlayer player;
    public SurfaceType surfaceType;
    public View displayView;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(AliPlayer player) {
        this.player = player;
    }

    /**
     * 换成新的显示 View，旧的被移除
     */
    public void setSurfaceType(SurfaceType type) {
        surfaceType = type;
        if (displayView != null) {
            removeView(displayView);
        }
        // Every call, even with the same type, removes the old view and adds a new SurfaceView, so
        // the surface is created anew.
        displayView = new SurfaceView(getContext());
        addView(displayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        if (player != null) {
            player.setOnPreparedListener(listener);
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        if (player != null) {
            player.setOnStateChangedListener(listener);
        }
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    /**
     * 准备完成前为 null
     */
    public MediaInfo getMediaInfo() {
        return player != null ? player.getMediaInfo() : null;
    }

    public long getDuration() {
        // With no player set the duration reads as 0.
        return player != null ? player.getDuration() : 0;
    }
}
