package app.util;

/**
 * Sizing shared by the executor thread factories and rejection handlers.
 */
public final class AppExecutors {

    /**
     * Thread count of a shared pool: one per available processor.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors();

    private AppExecutors() {
    }
}
