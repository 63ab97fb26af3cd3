/*
 * Single success hook shared by RefreshCallback and ReloadCallback. Their failures never reach
 * this view.
 */
package app.company.view;

import app.ui.base.BaseView;

public interface TaskQueryView extends BaseView {
    void onQuerySuccess();
}
