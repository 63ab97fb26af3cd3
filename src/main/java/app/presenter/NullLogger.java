/*
 * Gives OkHttp's HttpLoggingInterceptor a Logger whose log method drops its input.
 */
package app.presenter;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logger that discards every message.
 */
public final class NullLogger implements HttpLoggingInterceptor.Logger {
    /**
     * One shared instance is enough, since the logger holds no state.
     */
    public static final NullLogger INSTANCE = new NullLogger();

    @Override
    public final void log(String message) {
    }
}
