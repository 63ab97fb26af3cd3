/*
 * Minimal view contract for showing an empty state and dismissing progress.
 */
package app.view;

import app.ui.base.BaseView;

public interface PlainView extends BaseView {
    void showEmptyView();

    void dismissProgress();

}
