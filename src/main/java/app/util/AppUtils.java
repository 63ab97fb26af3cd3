/*
 * Static helpers for the UI and for account checks. They map a stored font setting to a text size,
 * show and hide the soft keyboard, check connectivity, gate clicks behind a 500 ms debounce and
 * the VIP state, and produce a hex MD5 string. Both click guards read and write the shared static
 * lastClickTime, so a call to either one also throttles the other. When the user is not VIP,
 * checkVipOrRedirect opens the purchase screen as a side effect.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rallarex.todolist.ui.setting.BuyVIPActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    /**
     * Font type 1 gives 18, type 2 gives 21, and any other stored value keeps the default of 15.
     */
    public static float getFontSize() {
        float textSize = 15f;
        int fontType = AppPrefs.getAppFontType();
        if (fontType == 1) {
            textSize = 18f;
        } else if (fontType == 2) {
            textSize = 21f;
        }
        return textSize;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view, so if the window has none yet no keyboard
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns false when the context is null, when there is no connectivity service or when there
     * is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            }
        }
        return false;
    }

    /**
     * Millisecond time of the last click check, shared by checkClickAllowed and isClickAllowed.
     */
    public static long lastClickTime;

    public static void focusEditText(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window window = activity.getWindow();
        // Asks the window to keep the soft keyboard visible, so the focused field can be typed
        // into at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface AnniversaryListener {
    }

    public static boolean clickGuard = false;

    /**
     * Returns the VIP state. For a non-VIP user it also starts the purchase activity, so a caller
     * only needs to stop when the result is false.
     */
    public static boolean checkVipOrRedirect(Context context) {
        boolean vip = isVip();
        if (!vip) {
            Intent intent = new Intent(context, BuyVIPActivity.class);
            context.startActivity(intent);
        }
        return vip;
    }

    public static boolean isVip() {
        // Any nonzero stored state counts as VIP.
        return AppPrefs.getUserVipState() != 0;
    }

    public static boolean checkClickAllowed(Context context) {
        long l = System.currentTimeMillis();
        boolean z1 = l - lastClickTime >= 500;
        // VIP is only checked for clicks that pass the debounce. Example: last 1000 and now 1300
        // give 300 < 500, so the result is false and no redirect happens.
        if (z1) z1 = checkVipOrRedirect(context);
        // The timestamp is updated even when a click is rejected, so taps every 400 ms are all
        // rejected until a 500 ms gap appears.
        lastClickTime = l;
        return z1;
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= 500;
        lastClickTime = now;
        return allowed;
    }

    /**
     * Hashes the text's bytes in the platform default charset. Each byte becomes two lowercase hex
     * digits, so the result is 32 characters long.
     */
    public static String md5(String text) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] encryption = md.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : encryption) {
            String len = Integer.toHexString(b & 0xff);
            // Single-digit bytes are padded. Example: 0x0A gives "a" and is written as "0a".
            if (len.length() < 2) {
                sb.append(0);
            }
            sb.append(len);
        }
        return sb.toString();
    }
}
