package app.view;

import app.ui.base.BaseView;

/**
 * Adds only hideLoading3 on top of the BaseView callbacks.
 */
public interface LoadingView extends BaseView {

    void hideLoading3();
}
