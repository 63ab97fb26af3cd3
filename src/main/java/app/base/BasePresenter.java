package app.base;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the presenters: holds the view while it is attached and runs requests off the main
 * thread, delivering their results on it. Detaching the view disposes of the running requests.
 */
public abstract class BasePresenter<V> {

    public V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Runs the request; the callback (a ResultCallback) gets the server's values or its error. */
    @SuppressWarnings("unchecked")
    public <T> void subscribe(Observable<T> observable, DisposableObserver<?> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<Object>) (Observer<?>) callback);
        disposables.add(callback);
    }

    /** Runs the work off the main thread and hands its result to onNext on the main thread. */
    public <T> void subscribe(Observable<T> observable, Function1<? super T, Unit> onNext) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext::invoke, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    public <T> void execute(Observable<T> observable, DisposableObserver<?> callback) {
        subscribe(observable, callback);
    }

    public <T> void execute(Observable<T> observable, Function1<? super T, Unit> onNext) {
        subscribe(observable, onNext);
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }
}
