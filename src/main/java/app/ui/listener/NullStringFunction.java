package app.ui.listener;

import kotlin.jvm.functions.Function1;

public final class NullStringFunction implements Function1 {
    public static final NullStringFunction instance = new NullStringFunction();

    @Override
    public final Object invoke(Object value) {
        // Always returns null. A non-String argument fails the cast first.
        String name = (String) value;
        return null;
    }
}
