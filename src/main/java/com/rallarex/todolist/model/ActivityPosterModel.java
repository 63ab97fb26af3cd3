/*
 * Pairs a Bitmap with a choose flag; the flag starts false and the bitmap null until their setters
 * run.
 */
package com.rallarex.todolist.model;

import android.graphics.Bitmap;

public class ActivityPosterModel {
    private Bitmap bitmap;
    private boolean choose;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
