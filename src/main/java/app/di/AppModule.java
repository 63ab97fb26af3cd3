/*
 * Carries the Android Context that ContextProvider hands out.
 */
package app.di;

import android.content.Context;

public class AppModule {
    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
