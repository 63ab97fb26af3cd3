/*
 * A text view whose text is drawn with a strike-through line when it is inflated from XML.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawLineTextView extends AppCompatTextView {

    public DrawLineTextView(Context context) {
        super(context);
    }

    public DrawLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces all paint flags with these two; the one-argument constructor skips
        // this step.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
