package app.network2;

import retrofit2.Callback;
import retrofit2.Call;

/**
 * Runnable that hands a stored failure to the callback on whichever executor runs it.
 */
public final class CallFailureNotifier implements Runnable {
  public final Call call;
  public final Callback callback;
  public final Throwable t;

  public CallFailureNotifier(Call call, Callback callback, Throwable t) {
    this.call = call;
    this.callback = callback;
    this.t = t;
  }

  @Override
  public final void run() {
    // reports the failure against the call that owns the wrapped callback
    callback.onFailure(call, t);
  }
}
