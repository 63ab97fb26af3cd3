package app.base.main.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Action button of the floating view over a link in ToMailEditText: link type 0 dials the number,
 * 1 writes a mail to the address and 2 opens the web address.
 */
public final class FormatActionClickListener implements View.OnClickListener {
    public final int linkType;
    public final String content;

    public FormatActionClickListener(int linkType, String content) {
        this.linkType = linkType;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (linkType == 0) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
        } else if (linkType == 1) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + content));
        } else if (linkType == 2) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content.startsWith("http") ? content : "http://" + content));
        } else {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
