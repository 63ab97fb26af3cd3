/*
 * Shows the voice input layout, then focuses and prepares its voice button when the base activity
 * calls initView2.
 */
package com.rallarex.todolist.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

public class VoiceInputActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
       return  R.layout.activity_voice_input;
    }

    @Override
    public void initView2() {
        ImageView btnVoice = findViewById(R.id.voice_btn);
        // Focus and a synthetic click are applied before any touch listener is attached.
        btnVoice.requestFocus();
        btnVoice.performClick();
        btnVoice.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                // Returning true consumes every touch event, so touches on the button never reach
                // its default click handling.
                return true;
            }
        });
    }
}
