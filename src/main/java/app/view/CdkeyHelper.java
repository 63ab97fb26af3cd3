/*
 * Final holder of static methods that each take a CdkeyView; two of them also take a raw List.
 */
package app.view;

import java.util.List;

public final class CdkeyHelper {

    public static void addCdkeys(CdkeyView view, List list) {
    }

    public static void updateCdkeys(CdkeyView view, List list) {
    }

    public static void clearCdkeys(CdkeyView view) {
    }
}
