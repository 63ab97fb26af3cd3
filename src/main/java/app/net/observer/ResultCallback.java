/*
 * Adds nothing to ResultObserver; subclasses still implement onSuccess and showError.
 */
package app.net.observer;

public abstract class ResultCallback<T> extends ResultObserver<T> {
}
