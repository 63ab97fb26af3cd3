package app.company.detail;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its string input and returns null.
 *
 * Set as the dialog callback in {@link UploadFileActionListener#onDeleteClick}.
 */
public final class NullStringFunction implements Function1 {
    public static final NullStringFunction INSTANCE = new NullStringFunction();

    @Override
    public final Object invoke(Object raw) {
        String text = (String) raw;
        return null;
    }

}
