/*
 * ScheduleLoadCallback calls onScheduleLoaded after initData, and ScheduleCallback calls
 * onScheduleSaved.
 */
package app.company.view;

import app.ui.base.BaseView;

public interface ScheduleView extends BaseView {
    void onScheduleLoaded();

    void onScheduleSaved();
}
