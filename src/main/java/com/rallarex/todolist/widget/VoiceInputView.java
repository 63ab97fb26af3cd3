/*
 * Turns a press-and-hold into voice input with a slide-to-cancel gesture. On touch down the view
 * records the touch point and schedules startVoiceInput after the system long-press timeout. Each
 * move recomputes whether the finger has slipped sideways, which drops the pending start, and
 * compares the drag against lazily computed thresholds to switch between the cancel and slide-up
 * hints, which sets isCancelArmed. Release stops the recognizer and hides the view when cancel was
 * armed. startVoiceInput checks the press, a membership gate and microphone permission before
 * requesting the permission, resetting the result widgets and playing a circular reveal from the
 * touch point; onDestroy releases the recognizer, the pending start and the subscription.
 */
package com.rallarex.todolist.widget;

import app.common.VoiceCancelClickListener;
import app.common.VoiceConfirmClickListener;
import app.common.RecordPermissionRequester;
import app.common.VoiceStartCallback;
import app.common.VoicePermissionCallback;
import app.common.VoiceViewAnimatorListener;
import app.common.VoiceSendClickListener;
import app.ui.dialog.PermissionDialog;
import app.time.slot.NaturalDateParser;
import app.util.VoiceRecognizer;
import app.util.AppUtils;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.R;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import java.util.Date;

import io.reactivex.observers.DisposableObserver;

/**
 * Press-and-hold voice input view.
 */
public class VoiceInputView extends ConstraintLayout implements LifecycleObserver {

    public ImageView iconLeft, iconCenter, iconRight;
    public ImageView micLeft, micCenter, micRight;
    public ImageView waveIcon;
    public TextView hintText;
    public TextView resultText;
    public TextView promptText;
    public TextView tipText;
    public TextView statusText;
    public TextView actionText;
    public ImageView leftButton;
    public ImageView rightButton;
    public Group groupLeft, groupCenter, groupRight;

    /**
     * Selects which icon group is visible and which drag directions arm cancel; values other than
     * 0, 1 and 2 leave group visibility unchanged and skip all direction handling on move.
     */
    public int showDirection = 0; // 0 left, 1 center, 2 right
    public VoiceRecognizer speechController;
    /**
     * hasStarted becomes true only after startVoiceInput passes every check; isPressed stays true
     * from touch down until release or a sideways slip; isCancelArmed decides whether release
     * hides the view.
     */
    public boolean hasStarted = false;
    public boolean isPressed = false;
    public boolean isCancelArmed = false;

    /**
     * One final instance, so removeCallbacks can find and drop the exact runnable that postDelayed
     * scheduled.
     */
    public final Runnable longPressRunnable = this::startVoiceInput;
    /**
     * Zero means not yet computed for the current gesture: both thresholds are computed on the
     * first move and cleared on up or cancel.
     */
    public float thresholdHeight = 0;
    public int thresholdWidth = 0;
    public MessageHandler handler = new MessageHandler();
    public float touchDownX;
    public float touchDownY;
    public PointF touchStartPoint;
    public float rawStartX;
    public float rawStartY;
    /**
     * Distance from the raw touch Y down to the bottom of the view's measured height plus the
     * status bar height.
     */
    public float offsetToBottom;

    public Animator revealAnimator;
    public DisposableObserver<NaturalDateParser> subscription;
    public Date selectedDate;
    public String selectedText;

    public interface CreateEventCallback {
        void onCreateEvent(String text, Date date, String eventId, boolean isDraft);
    }

    /**
     * Set through setOnCreateEventCallback; receives the text, the date, an id and a draft flag.
     */
    public CreateEventCallback createEventCallback;

    public VoiceInputView(Context context) {
        this(context, null);
    }

    public VoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the first VoiceInputView styleable attribute by index, defaulting to 0 (left); the
        // TypedArray must be recycled after use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceInputView);
        showDirection = typedArray.getInt(0, 0);
        typedArray.recycle();
        init();
    }

    private void init() {
        // Inflates with this view as the root, so the layout's children become children of this
        // view and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice_input, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.voiceInputViewBg));

        // 初始化方向图标组
        groupLeft = findViewById(R.id.group_left);
        groupCenter = findViewById(R.id.group_center);
        groupRight = findViewById(R.id.group_right);

        iconLeft = findViewById(R.id.icon_left);
        iconCenter = findViewById(R.id.icon_center);
        iconRight = findViewById(R.id.icon_right);

        micLeft = findViewById(R.id.mic_left);
        micCenter = findViewById(R.id.mic_center);
        micRight = findViewById(R.id.mic_right);

        waveIcon = findViewById(R.id.waveIcon);
        hintText = findViewById(R.id.hintText);
        resultText = findViewById(R.id.resultText);
        promptText = findViewById(R.id.promptText);
        tipText = findViewById(R.id.tipText);
        statusText = findViewById(R.id.statusText);
        actionText = findViewById(R.id.actionText);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        // Each click listener receives this view.
        actionText.setOnClickListener(new VoiceSendClickListener(this));
        leftButton.setOnClickListener(new VoiceCancelClickListener(this));
        rightButton.setOnClickListener(new VoiceConfirmClickListener(this));

        // Applies the direction read from XML attributes as soon as the children exist.
        updateIconVisibility();
    }

    /**
     * Hidden groups are made INVISIBLE rather than GONE, so they keep their layout space and the
     * visible group does not shift.
     */
    public final void updateIconVisibility() {
        if (showDirection == 0) {
            groupLeft.setVisibility(VISIBLE);
            groupCenter.setVisibility(INVISIBLE);
            groupRight.setVisibility(INVISIBLE);
        } else if (showDirection == 1) {
            groupLeft.setVisibility(INVISIBLE);
            groupCenter.setVisibility(VISIBLE);
            groupRight.setVisibility(INVISIBLE);
        } else if (showDirection == 2) {
            groupLeft.setVisibility(INVISIBLE);
            groupCenter.setVisibility(INVISIBLE);
            groupRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Reapplies group visibility at once, so changing direction at runtime swaps the icons.
     */
    public void setShowDirection(int showDirection) {
        this.showDirection = showDirection;
        updateIconVisibility();
    }

    public void setOnCreateEventCallback(CreateEventCallback callback) {
        this.createEventCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // 无论是否进入录音，只要有结果就拦截触摸
        if (resultText.getVisibility() == VISIBLE) {
            // Returning true here consumes every event while a result is showing, so no long press
            // is scheduled and no hint changes.
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The PointF is created once and reused for every later gesture.
                if (touchStartPoint == null) {
                    touchStartPoint = new PointF();
                }

                touchDownX = event.getX();
                touchDownY = event.getY();

                touchStartPoint.set(event.getX(), event.getY());
                hasStarted = false;
                isPressed = true;

                rawStartX = event.getRawX();
                rawStartY = event.getRawY();
                // For example, a measured height of 600, a status bar of 60 and a raw Y of 500
                // give an offset of 160.
                offsetToBottom = getMeasuredHeight() + getStatusBarHeight() - rawStartY;

                // startVoiceInput runs only if neither release nor a sideways slip removes this
                // callback before the timeout.
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = moveX - touchDownX;
                float deltaY = moveY - touchDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);

                // Recomputed on every move: touching down at x=100 and moving to x=112 gives a
                // distance of 12, which is more than 10, so isPressed becomes false and the
                // pending start is removed below.
                isPressed = !(event.getAction() == MotionEvent.ACTION_MOVE &&
                        Math.abs(event.getX() - touchStartPoint.x) > 10);

                if (!isPressed) {
                    handler.removeCallbacks(longPressRunnable);
                }

                // ====== 按方向分别处理 ======
                if (showDirection == 0) { // 左侧 → 右拉或上拉取消
                    if (thresholdHeight == 0) {
                        // With an icon height of 200 and an offset of 160, the threshold is 40; if
                        // the result is exactly 0, it is computed again on the next move.
                        thresholdHeight = iconLeft.getHeight() - offsetToBottom;
                    }
                    if (thresholdWidth == 0) {
                        thresholdWidth = iconLeft.getWidth() - micLeft.getLeft();
                    }

                    // Cancel arms when the finger moves right or up and either distance passes its
                    // threshold; with a threshold height of 40, a deltaY of -45 arms cancel.
                    if ((deltaX > 0 || deltaY < 0) && (absDeltaX > thresholdWidth || absDeltaY > thresholdHeight)) {
                        showCancelHint();
                    } else {
                        showSlideUpHint();
                    }

                } else if (showDirection == 1) { // 居中 → 上拉取消
                    if (thresholdHeight == 0) {
                        thresholdHeight = iconCenter.getHeight() - offsetToBottom;
                    }

                    // The center layout arms cancel only on an upward drag; horizontal movement is
                    // ignored.
                    if (deltaY < 0 && absDeltaY > thresholdHeight) {
                        showCancelHint();
                    } else {
                        showSlideUpHint();
                    }
                } else if (showDirection == 2) { // 右侧 → 上/左拉取消
                    if (thresholdHeight == 0) {
                        thresholdHeight = iconRight.getHeight() - offsetToBottom;
                    }
                    if (thresholdWidth == 0) {
                        // The right layout uses the icon width minus the mic's right margin, and
                        // it compares with <= and >=, so a drag exactly equal to a threshold also
                        // arms cancel.
                        thresholdWidth = iconRight.getWidth() - ((ViewGroup.MarginLayoutParams)micRight.getLayoutParams()).rightMargin ;
                    }

                    if ((deltaX <= 0 || deltaY <= 0) && (absDeltaX >= thresholdWidth || absDeltaY >= thresholdHeight)) {
                        showCancelHint();
                    } else {
                        showSlideUpHint();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Clearing the offset and thresholds makes the next gesture compute them again
                // from its own touch point.
                offsetToBottom = 0;
                thresholdHeight = 0;
                thresholdWidth = 0;

                handler.removeCallbacks(longPressRunnable);
                isPressed = false;

                // Listening is stopped only when a controller has been assigned; this view never
                // assigns speechController itself.
                if (speechController != null) {
                    speechController.recognizer.stopListening();
                }
                // Releasing while cancel is armed hides the whole view instead of keeping the
                // recording.
                if (isCancelArmed) {
                    setVisibility(INVISIBLE);
                }
                break;
        }
        // Always consuming the event keeps this view receiving the rest of the gesture, including
        // the move and up events.
        return true;
    }

    /**
     * The handler only delegates to Handler; this view uses it just to post and remove the
     * long-press runnable, on the looper of the thread that constructs the view.
     */
    public static class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }


    /**
     * The GIF reloads on every call, which means on every qualifying move, but the mic selection
     * and hint text change only on the transition, because the selected state acts as a guard.
     */
    public final void showCancelHint() {
        isCancelArmed = true;
        Glide.with(this).asGif().load(R.drawable.icon_voice_unplayed_cancel).into(waveIcon);
        if (showDirection == 0) {
            if (!micLeft.isSelected()) {
                micLeft.setSelected(true);
                hintText.setText("松开手指，取消输入");
            }
        } else if (showDirection == 1) {
            if (!micCenter.isSelected()) {
                micCenter.setSelected(true);
                hintText.setText("松开手指，取消输入");
            }
        } else if (showDirection == 2) {
            if (!micRight.isSelected()) {
                micRight.setSelected(true);
                hintText.setText("松开手指，取消输入");
            }
        }
    }

    /**
     * Mirrors showCancelHint: it disarms cancel and resets the mic and hint only when the mic is
     * currently selected.
     */
    public final void showSlideUpHint() {
        isCancelArmed = false;
        Glide.with(this).asGif().load(R.drawable.icon_voice_unplayed_speech).into(waveIcon);
        if (showDirection == 0) {
            if (micLeft.isSelected()) {
                micLeft.setSelected(false);
                hintText.setText("手指上滑，取消输入");
            }
        } else if (showDirection == 1) {
            if (micCenter.isSelected()) {
                micCenter.setSelected(false);
                hintText.setText("手指上滑，取消输入");
            }
        } else if (showDirection == 2) {
            if (micRight.isSelected()) {
                micRight.setSelected(false);
                hintText.setText("手指上滑，取消输入");
            }
        }
    }

    /** 获取状态栏高度 */
    public int getStatusBarHeight() {
        // Looks up the platform's status bar height dimension by name and returns it in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Runs only if this view has been registered as an observer on a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // When speechController was never set, only the recognizer calls below are skipped.
        if (speechController != null) {
            speechController.recognizer.cancel();
            speechController.recognizer.destroy();
        }
        if (handler != null) {
            handler.removeCallbacks(longPressRunnable);
        }

        // The subscription is disposed only while it is still live, so repeated destroy events do
        // nothing here.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    //权限请求
    private void getVoice() {
        // Requests RECORD_AUDIO at runtime; both the granted and the denied callback receive this
        // view.
        RuntimeOption option = AndPermission.with(getContext()).runtime();
        PermissionRequest request = option.permission(new String[]{Manifest.permission.RECORD_AUDIO});
        request.onGranted(new VoiceStartCallback(this));
        request.onDenied(new VoicePermissionCallback(this));
        request.start();
    }

    /**
     * Runs from longPressRunnable. It returns early if the finger was released or slipped, if the
     * membership check fails, or if the permission is missing, in which case it shows the
     * explanatory dialog instead.
     */
    public void startVoiceInput() {
        if (!isPressed) {
            return;
        }

        if (!AppUtils.checkVipOrRedirect(getContext())) {
            return;
        }

        if (!XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO)) {
            PermissionDialog dialog = new PermissionDialog(getContext());
            dialog.setHint("需要麦克风权限才能使用语音录入功能。");
            dialog.onContinue = new RecordPermissionRequester(this);
            dialog.show();
            return;
        }

        // Runs even when the permission is already granted, so the granted callback path executes
        // each time.
        getVoice();

        // Puts the widgets into the listening state: the wave and hint are shown, and the previous
        // result, status, selection and action buttons are cleared.
        waveIcon.setVisibility(VISIBLE);
        hintText.setVisibility(VISIBLE);
        resultText.setText("");
        resultText.setVisibility(GONE);
        tipText.setVisibility(VISIBLE);
        promptText.setVisibility(VISIBLE);
        selectedDate = null;
        selectedText = null;
        statusText.setText("");
        statusText.setVisibility(GONE);
        actionText.setVisibility(GONE);
        leftButton.setVisibility(GONE);
        rightButton.setVisibility(GONE);

        hasStarted = true;
        // isPressed was already checked at the top of the method, so in this path useReveal and
        // the inner check both read true.
        boolean useReveal = isPressed;
        if (useReveal) {
            // A reveal that is still running is not restarted by a second long press.
            if (revealAnimator == null || !revealAnimator.isRunning()) {
                int cx = (int) rawStartX;
                int cy = (int) rawStartY;
                int w = getMeasuredWidth();
                int h = getMeasuredHeight() + getStatusBarHeight();
                // The radius covers the larger of the width and the height plus the status bar:
                // for a width of 1080 and a height of 600+60, the radius is 1080.
                float r = Math.max(w, h);
                revealAnimator = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0, r);
                revealAnimator.setDuration(300);
                revealAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                revealAnimator.addListener(new VoiceViewAnimatorListener(this));
                if (isPressed) {
                    setVisibility(VISIBLE);
                    revealAnimator.start();
                }
            }
        }
    }

    /**
     * Clears the result and status, shows the tip and prompt again, and restores full alpha on the
     * mic for the active direction only.
     */
    public static void resetViews(VoiceInputView vi) {
        vi.resultText.setText("");
        vi.resultText.setVisibility(GONE);
        vi.tipText.setVisibility(VISIBLE);
        vi.promptText.setVisibility(VISIBLE);
        vi.selectedDate = null;
        vi.selectedText = null;
        vi.statusText.setText("");
        vi.statusText.setVisibility(GONE);

        if (vi.showDirection == 0) {
            vi.micLeft.setAlpha(1f);
        } else if (vi.showDirection == 1) {
            vi.micCenter.setAlpha(1f);
        } else if ( vi.showDirection == 2) {
            vi.micRight.setAlpha(1f);
        }
    }
}
