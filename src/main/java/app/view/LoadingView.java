package app.view;

import app.ui.base.BaseView;

/**
 * Adds only onInviteSent on top of the BaseView callbacks.
 */
public interface LoadingView extends BaseView {

    void onInviteSent();
}
