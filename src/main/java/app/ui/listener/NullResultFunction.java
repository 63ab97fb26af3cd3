/*
 * Kotlin one-argument function that casts its argument to String and returns null for any input;
 * INSTANCE is one shared instance.
 */
package app.ui.listener;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object value) {
        String name = (String) value;
        return null;
    }
}
