package app.ui.listener;

/**
 * Shared instance that casts its argument to String and always returns null.
 */
public final class NullResultFunction implements q.r.b.l_2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return null;
    }
}
