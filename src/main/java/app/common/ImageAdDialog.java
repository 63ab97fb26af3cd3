/*
 * Shows a remote image in a dialog that cannot be cancelled, with Glide loading the image into
 * iv_ad. The close button only dismisses. Tapping the image dismisses and then follows linkUrl
 * according to jumpType: 1 opens it in H5Activity through the "showUrl" extra, and 2 hands it to
 * any app that handles ACTION_VIEW. Any other jumpType value just closes the dialog.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.H5Activity;

public class ImageAdDialog extends Dialog {

    public Context context;
    public String imageUrl;
    public String linkUrl;
    public int jumpType;

    public ImageAdDialog(@NonNull Context context, String imageUrl,String linkUrl,int jumpType) {
        super(context, R.style.PrivacyDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.jumpType = jumpType;

        // Outside touches and the back key are both blocked, so iv_close or a tap on the image is
        // the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_ad);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView imageView = findViewById(R.id.iv_ad);
        Glide.with(context).load(imageUrl).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closing when the next screen starts.
                dismiss();
                if (jumpType == 1) {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("showUrl",linkUrl);
                    context.startActivity(intent);
                } else if (jumpType == 2){
                    Uri uri = Uri.parse(linkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
    }
}
