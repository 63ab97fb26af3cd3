package com.rallarex.todolist.ui.setting;

import app.ui.dialog.InputDialog;

/**
 * The buy dialog's listener; the dialog's confirm button acts on this screen.
 */
public class PTPActivityHolder implements InputDialog.OnInputListener {
    public final PTPActivity activity;

    public PTPActivityHolder(PTPActivity activity) {
        this.activity = activity;
    }
}
