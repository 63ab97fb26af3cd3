/*
 * Receives OkHttp log lines and discards every one, so no request or response is printed.
 */
package app.api;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiLogger implements HttpLoggingInterceptor.Logger {

    public ApiLogger(RetrofitSingleton retrofitSingleton) {
    }

    @Override
    public void log(String message) {
        // do nothing
    }
}
