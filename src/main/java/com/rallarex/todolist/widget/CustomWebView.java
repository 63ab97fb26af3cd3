package com.rallarex.todolist.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's web page view; the screens that host it set its settings and clients.
 */
public class CustomWebView extends WebView {

    /**
     * The hosts of the app's own pages, the only ones the screens with the app's bridge show.
     */
    private static final List<String> APP_HOSTS = Arrays.asList("app.example", "h5.app.example", "todo.example");

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The address of one of the app's own pages over https (an http one is taken over https),
     * or null for a link elsewhere.
     */
    public static String appPageUrl(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !APP_HOSTS.contains(uri.getHost().toLowerCase(Locale.ROOT))
                || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return null;
        }
        return "https" + url.substring(scheme.length());
    }

    /**
     * Loads url here when it is one of the app's own pages, over https; a link elsewhere is not
     * loaded here (the screens give their pages the app's bridge) but handed to the system.
     */
    public void loadAppPage(String url) {
        String pageUrl = appPageUrl(url);
        if (pageUrl != null) {
            loadUrl(pageUrl);
        } else if (!TextUtils.isEmpty(url)) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers whether a navigation of this view's pages goes on here, as it does to the app's own
     * pages over https; another is stopped, and in the main frame an http page of the app's own
     * is loaded over https and a link elsewhere handed to the system.
     */
    public boolean keepsNavigation(WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.equals(appPageUrl(url))) {
            return true;
        }
        if (request.isForMainFrame()) {
            loadAppPage(url);
        }
        return false;
    }
}
