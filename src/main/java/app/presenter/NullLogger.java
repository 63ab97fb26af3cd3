package app.presenter;

/**
 * Logger that discards every message.
 */
public final class NullLogger implements r.j0.a_2.b {
    /**
     * Single shared instance. The class holds no state.
     */
    public static final NullLogger INSTANCE = new NullLogger();

    @Override
    public final void log(String str) {
    }
}
