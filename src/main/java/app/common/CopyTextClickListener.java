/*
 * Copies a fixed string to the system clipboard as a plain-text clip when a view is clicked, then
 * shows a centered toast confirming the copy; the clipboard service comes from the host's context,
 * so host must be non-null by click time.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.CommonUtils;

public final class CopyTextClickListener implements View.OnClickListener {
    public final String text;
    public final FloatingViewManager host;

    public CopyTextClickListener(FloatingViewManager host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        ((ClipboardManager)this.host.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.text));
        CommonUtils.showCenteredToast("复制成功");
    }
}
