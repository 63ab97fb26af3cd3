/*
 * A shared logger that discards each line, used to silence OkHttpClientProvider's logging
 * interceptor.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NoOpLogger implements HttpLoggingInterceptor.Logger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void log(String message) {
        // do nothing
    }
}
