/*
 * Extends BaseView with network error, message, hide and retry callbacks.
 */
package app.view;

import app.ui.base.BaseView;

public interface ErrorView extends BaseView {

    void showNetworkError();
    void hideError();
    void onRetry();
    void showErrorMessage(String msg);

}
