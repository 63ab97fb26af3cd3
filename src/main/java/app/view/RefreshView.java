/*
 * Extends BaseView with a single no-argument callback, onRefreshDone.
 */
package app.view;

import app.ui.base.BaseView;

public interface RefreshView extends BaseView {

    void onRefreshDone();

}
