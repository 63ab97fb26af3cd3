/*
 * Declares one no-argument callback, onRetry, which returns nothing to its caller.
 */
package app.ui.adapter.listener;

public interface EmptyViewListener {

    void onRetry();

}
