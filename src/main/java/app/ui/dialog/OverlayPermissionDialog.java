/*
 * Dialog asking the user to allow drawing over other apps. Cancel only dismisses. Confirm opens
 * the system overlay-permission settings for this package and then dismisses, so when the user
 * comes back from settings the dialog is already gone.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

public class OverlayPermissionDialog extends Dialog {

    /**
     * Kept so that the confirm handler can read the package name and start the settings activity.
     */
    public Context context;
    public OverlayPermissionDialog(@NonNull Context context) {
        super(context, R.style.ThemeChineseDialog);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overlay);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // A package: URI with this app's package name points the settings screen at
                    // this app's own entry rather than the full list of apps.
                    intent.setData(Uri.parse(AppHelper.newStringBuilder("package:").append(context.getPackageName()).toString()));
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse(AppHelper.newStringBuilder("package:").append(context.getPackageName()).toString()));
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
    }
}
