/*
 * Switches the archive screen between its two fragments: left shows the personal archive and right
 * shows the company archive.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.widget.SwitchThemeView;

import app.util.AppUtils;

public class ArchiveThemeListener implements SwitchThemeView.OnSwitchListener {
    public final ArchiveActivity activity;

    @Override
    public void onRightSelected() {
        // When a click is not allowed right now, the thumb slides back to position 0 and the
        // current fragment stays.
        if (!AppUtils.isClickAllowed()) {
            this.activity.archiveSwitch.slideThumb(0);
            return;
        }
        activity.showFragment(activity.companyArchiveFragment);
    }

    @Override
    public void onLeftSelected() {
        activity.showFragment(activity.personalArchiveFragment);
    }

    public ArchiveThemeListener(final ArchiveActivity activity) {
        this.activity = activity;
    }
}
