/*
 * Implements every callback of HomeTitleLayout.OnHomeTitleClickListener with an empty body, so a
 * subclass or anonymous class can override only the clicks it cares about and leave the rest as
 * no-ops.
 */
package app.common;

import android.widget.ImageView;

import com.rallarex.todolist.widget.HomeTitleLayout;

public class EmptyHomeTitleListener implements HomeTitleLayout.OnHomeTitleClickListener {

    @Override
    public void onLeftClicked() {

    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onLeft2IconClicked(ImageView icon) {}

    @Override
    public void onROneClicked() {

    }

    @Override
    public void onRight3Clicked() {

    }

    @Override
    public void onZeroIconClicked() {

    }

    @Override
    public void onActivityClicked() {

    }
}
