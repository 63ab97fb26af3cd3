/*
 * Shows a small player that can be dragged: it inflates a layout with a container, a render view
 * and a cover image, and drags the container through DragTouchListener. Tapping the cover stops
 * the player and hides the activity's mDragPlay view. Tapping the render view opens the full
 * player with data from the activity's CoursePlayerManager. Both taps cast viewClickListener to
 * MomentItemClickListener and do nothing while it is null. animateValue runs a ValueAnimator whose
 * frames go to SlideAnimationListener.
 */
package com.rallarex.todolist.widget.alivideo;

import app.video.listeners.DragTouchListener;
import app.video.listeners.SlideAnimationListener;
import app.presenter.AppUtils;
import app.course.player.CoursePlayerManager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.moment.MomentActivity;
import app.course.player.MomentItemClickListener;

/**
 * 播放视图
 * 拖拽视图
 */

public class DragPlayView extends RelativeLayout {

    public ImageView coverImage;
    public AliyunRenderView renderView;
    public View playerContainer;
    public DragPlayListener viewClickListener;
    /**
     * Holds 10 in dp units until the constructor turns it into pixels.
     */
    public int edgeMargin= 10;
    public int dragStartX;
    public int dragStartY;

    public DragPlayView(Context context) {
        this(context, null);
    }

    public DragPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_drag_play, this);
        playerContainer = findViewById(R.id.player_container);
        renderView = findViewById(R.id.render_view);
        coverImage = findViewById(R.id.cover_image);

        // Converts dp to px with rounding; at density 3 this gives 10 * 3 + 0.5 = 30.5, which
        // becomes 30.
        edgeMargin = (int) ((edgeMargin * context.getResources().getDisplayMetrics().density) + 0.5F);
        playerContainer.setOnTouchListener(new DragTouchListener(this));
        coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player exists only after setAliyuPlay has attached one; before that the tap
                // just hides the window.
                IPlayer player = renderView.player;
                if (player != null) {
                    player.stop();
                }
                // 关闭小窗播放
                if (viewClickListener != null) {
                    ((MomentItemClickListener) viewClickListener).activity.mDragPlay.setVisibility(GONE);
                }
            }
        });
        renderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开完整的视频播放页面
                if (viewClickListener != null) {
                    // The full player opens with the course id, item id, title and list held by
                    // the activity's manager.
                    MomentActivity activity = ((MomentItemClickListener) viewClickListener).activity;
                    // The course id, the current course's id, the title and the list all come from
                    // the activity's player manager.
                    CoursePlayerManager playerManager = activity.player;
                    AppUtils.startVideoPlayer(activity, playerManager.courseId, playerManager.currentCourse.getId(),
                            playerManager.title, playerManager.courseList);
                }
            }
        });
    }


    public void setAliyuPlay(AliPlayer mAliyunPlay) {
        // The surface type is set right after the player is attached, as initViews does in
        // CustomPlayerView.
        renderView.setPlayer(mAliyunPlay);
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
    }

    public static void animateValue(DragPlayView view, View playView , int x, int y, int t) {
        // Animates an int from x to y, and each frame goes to SlideAnimationListener along with
        // both views.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(x, y);
        valueAnimator.addUpdateListener(new SlideAnimationListener(view, playView));
        // A negative duration is clamped to 0; for example, -200 becomes 0 and the animation jumps
        // straight to y.
        valueAnimator.setDuration(t > 0 ? t : 0);
        valueAnimator.start();
    }

    public void setViewClickListener(DragPlayListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface DragPlayListener {
    }
}
