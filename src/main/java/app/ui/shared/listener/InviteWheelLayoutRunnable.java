/*
 * Sets the height of bgWheel in InviteVaildTimeActivity to one item height of the mWvTime wheel,
 * using the given layout params. As a Runnable it can be posted to run later.
 */
package app.ui.shared.listener;

import android.view.ViewGroup;

import com.rallarex.todolist.ui.shared.InviteVaildTimeActivity;

public final class InviteWheelLayoutRunnable implements Runnable {
    
    public final InviteVaildTimeActivity inviteVaildTimeActivity;
    public final ViewGroup.LayoutParams layoutParams;

    public InviteWheelLayoutRunnable(InviteVaildTimeActivity inviteVaildTimeActivity, ViewGroup.LayoutParams layoutParams) {
        this.inviteVaildTimeActivity = inviteVaildTimeActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        // The float item height is truncated to an int, so 48.7 becomes 48.
        layoutParams.height = (int) inviteVaildTimeActivity.mWvTime.getItemHeight();
        inviteVaildTimeActivity.bgWheel.setLayoutParams(layoutParams);
    }
    
}
