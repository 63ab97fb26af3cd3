/*
 * Shows a rating prompt whose button opens this app's page in an app store. On click it builds a
 * market details URI from the package name, then checks a fixed list of five store packages in
 * order and pins the intent to the first one that is installed. If none is installed it opens
 * marketUrl with a plain VIEW intent and lets the system pick the handler. The message passed to
 * the constructor is written into the rating text view in onCreate.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

public class MarketRatingDialog extends Dialog {
    public Context context;
    public String marketUrl;
    public String message;

    public TextView messageView;
    public ImageView closeButton;
    public TextView marketButton;



    /**
     * marketUrl is used only as the fallback when no listed store is installed; message becomes
     * the text of the rating view.
     */
    public MarketRatingDialog(@NonNull Context context, String message, String marketUrl) {
        super(context, R.style.Custom_Progress);

        this.context = context;
        this.marketUrl = marketUrl;

        this.message = message;
    }
    /**
     * Asks PackageManager for the package's info; a NameNotFoundException means the package is
     * absent, so the stack trace is printed and false is returned.
     */
    public static boolean isAppInstalled(MarketRatingDialog dialog, String packagename) {
        PackageManager packageManager = dialog.context.getPackageManager();
        try {
            if (packageManager.getPackageInfo(packagename, 256) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_market_rating);

        LinearLayout content = findViewById(R.id.dialog_appupdate_linear_updateing);
        TextView contentText = findViewById(R.id.content1);
        marketButton = findViewById(R.id.btn_to_market);
        messageView = findViewById(R.id.rating_text);
        closeButton = findViewById(R.id.rateing_close_iv);

        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AppHelper.newStringBuilder("market://details?id=").append(context.getPackageName()).toString()));

                // Order matters: when several listed stores are installed, the first one in this
                // chain is the one used.
                if (isAppInstalled(MarketRatingDialog.this, "com.huawei.appmarket")) {
                    intent.setPackage("com.huawei.appmarket");
                } else if (isAppInstalled(MarketRatingDialog.this, "com.xiaomi.market")) {
                    intent.setPackage("com.xiaomi.market");
                } else if (isAppInstalled(MarketRatingDialog.this, "com.oppo.market")) {
                    intent.setPackage("com.oppo.market");
                } else if (isAppInstalled(MarketRatingDialog.this, "com.bbk.appstore")) {
                    intent.setPackage("com.bbk.appstore");
                } else if (isAppInstalled(MarketRatingDialog.this, "com.tencent.android.qqdownloader")) {
                    intent.setPackage("com.tencent.android.qqdownloader");
                } else {
                    // Fallback path: the web URL opens with no package set, and the return skips
                    // the market intent below.
                    Uri uri = Uri.parse(marketUrl);
                    Intent webLinkIntent = new Intent("android.intent.action.VIEW", uri);
                    context.startActivity(webLinkIntent);
                    return;
                }
                context.startActivity(intent);
            }
        });



        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketRatingDialog.this.dismiss();
            }
        });
        // Set after the views are looked up, because messageView is null until findViewById has
        // run.
        messageView.setText(message);

    }
}
