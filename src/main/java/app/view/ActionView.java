/*
 * Extends BaseView with a single no-argument callback, onDone.
 */
package app.view;

import app.ui.base.BaseView;

public interface ActionView extends BaseView {

    void onDone();

}
