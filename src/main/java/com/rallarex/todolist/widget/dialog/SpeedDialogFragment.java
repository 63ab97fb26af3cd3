/*
 * A playback-speed picker shown as a dialog anchored to the top-end edge of the screen, offering
 * six fixed rates from 0.5x to 2x. The chosen rate is kept in the speed field; setSpeed mirrors it
 * onto the radio buttons once they exist. The group's checked-change listener turns a button id
 * back into a rate and pushes it to the player held by the activity reached through speedListener.
 * onCreateView must bind the buttons before onViewCreated installs the listener and replays the
 * stored rate, so a rate set before the view exists is applied only then.
 */
package com.rallarex.todolist.widget.dialog;

import app.course.player.CoursePlayerManager;
import app.course.player.VideoSpeedListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aliyun.player.IPlayer;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;

public class SpeedDialogFragment extends DialogFragment{

    public Window window;

    public RadioGroup speedGroup;
    public RadioButton speed2xButton;//2x
    public RadioButton speed1_5xButton;//1.5x
    public RadioButton speed1_25xButton;//1.25x
    public RadioButton speed1xButton;//1x
    public RadioButton speed0_75xButton;//0.75x
    public RadioButton speed0_5xButton;//0.5x


    /**
     * Default rate, and the value replayed into the buttons in onViewCreated; it stays at 1x
     * unless setSpeed or a button change alters it.
     */
    public float speed = 1f;

    /**
     * Declares no methods; the checked-change handler only uses it as a type to cast to
     * VideoSpeedListener.
     */
    public interface OnSpeedChangeListener{
    };

    public OnSpeedChangeListener speedListener;


    /**
     * Records the rate first, so a call made before the view is inflated is not lost.
     */
    public void setSpeed(float speed){
        this.speed = speed;
        // Buttons are null until onCreateView runs; checking 2x stands in for all six.
        if(speed2xButton == null){
            return;
        }
        // Exact float comparison: only the six listed values select a button, so a rate such as
        // 1.1f is stored but leaves the group's current selection unchanged.
        if(speed == 2f){
            speed2xButton.setChecked(true);
        }else if(speed == 1.5f){
            speed1_5xButton.setChecked(true);
        }else if(speed == 1.25f){
            speed1_25xButton.setChecked(true);
        }else if(speed == 1f){
            speed1xButton.setChecked(true);
        }else if(speed == 0.75f){
            speed0_75xButton.setChecked(true);
        }else if(speed == 0.5f){
            speed0_5xButton.setChecked(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme; setStyle is only honoured before the dialog is created, hence
        // its place in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_menu,null);
        speedGroup = view.findViewById(R.id.speedGroup);
        speed2xButton = view.findViewById(R.id.speed2xButton);
        speed1_5xButton = view.findViewById(R.id.speed1_5xButton);
        speed1_25xButton = view.findViewById(R.id.speed1_25xButton);
        speed1xButton = view.findViewById(R.id.speed1xButton);
        speed0_75xButton = view.findViewById(R.id.speed0_75xButton);
        speed0_5xButton = view.findViewById(R.id.speed0_5xButton);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Full-height, content-width panel pinned top-end that closes when the dimmed area is
        // tapped.
        dialog.setCanceledOnTouchOutside(true);
        window = dialog.getWindow();
        window.setGravity(Gravity.END | Gravity.TOP);
        window.setWindowAnimations(R.style.BottomIn2BottomOutStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtain the immersion bar bound to this dialog fragment and hide the system bars
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        // Checking a button inside the group fires this, including the setSpeed call at the end of
        // this method, which pushes the stored rate to the player when the dialog opens.
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i){
                    case R.id.speed2xButton: //2x
                        speed = 2f;
                        break;
                    case R.id.speed1_5xButton://1.5x
                        speed = 1.5f;
                        break;
                    case R.id.speed1_25xButton://1.25x
                        speed = 1.25f;
                        break;
                    case R.id.speed1xButton://1x
                        speed = 1f;
                        break;
                    case R.id.speed0_75xButton://0.75x
                        speed = 0.75f;
                        break;
                    case R.id.speed0_5xButton://0.5x
                        speed = 0.5f;
                        break;
                }
                if(speedListener != null){
                    // speedListener must be a VideoSpeedListener, or this cast throws.
                    VideoSpeedListener callback = (VideoSpeedListener) speedListener;
                    CoursePlayerManager manager = callback.speedController.activity.playerManager;
                    IPlayer player = manager.player;
                    // With no player, playbackSpeed is left as it was, so the activity below is
                    // given the old rate, not the one just picked.
                    if (player != null) {
                        manager.playbackSpeed = speed;
                        player.setSpeed(speed);
                    }
                    VideoPlayerActivity activity = callback.speedController.activity;
                    activity.applyPlaySpeed(activity.playerManager.playbackSpeed);
                }
            }
        });
        setSpeed(speed);
    }
}
