package app.ui.listener;

public final class NullStringFunction implements q.r.b.l_2 {
    public static final NullStringFunction instance = new NullStringFunction();

    @Override
    public final Object invoke(Object obj) {
        // Always returns null. A non-String argument fails the cast first.
        String str = (String) obj;
        return null;
    }
}
