package app.reactive;

import org.reactivestreams.Subscription;

/**
 * Receives a subscription, then items and finally an error or a completion signal.
 *
 * @param <T> the type of element signaled to the {@link Subscriber}
 */
public interface Subscriber<T>{

    /**
     * Called first, with the subscription that governs all later signals.
     */
    void onSubscribe(Subscription subscription);


    void onNext(T t);

    /**
     * 发生错误时调用
     */
    void onError(Throwable t);

    /**
     * 完成时执行
     */
    void onComplete();
}
