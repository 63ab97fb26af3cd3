/*
 * Shows a centered, full-width dialog with the user's nickname, avatar and a QR code built from
 * the stored share token. All the work happens in onCreate, which styles the window and decodes
 * the app logo as an overlay for the code. It then wraps the token in a small JSON payload and
 * puts the resulting bitmap and the profile data into the layout's views.
 */
package app.ui.dialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;

public class QrCodeDialog extends Dialog {


  public Point screenSize = new Point();

  public QrCodeDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_qr_code);

    Window window = getWindow();
    if (window != null) {

      window.setGravity(Gravity.CENTER);
      // A transparent window background lets the layout's own shape show instead of the default
      // dialog frame.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      Display display = window.getWindowManager().getDefaultDisplay();
      WindowManager.LayoutParams attrs = window.getAttributes();
      display.getSize(screenSize);
      attrs.width = screenSize.x;

      window.setAttributes(attrs);
    }

    Bitmap overlay = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_app_logo);

    String shareToken = AppPrefs.getUserShareToken();

    // The payload is a JSON object with a type field of 3 and a token field that holds the share
    // token as text.
    String string = AppHelper.newStringBuilder("{\"type\":3,\"token\":\"").append(shareToken).append("\"}").toString();

    Bitmap qrBitmap = CommonUtils.createQrCode(string, 600, overlay, 0.25f);


    findViewById(R.id.dialog_qr_code_close).setOnClickListener(new CloseClickListener(this));

    TextView nameView = findViewById(R.id.dialog_qr_code_name_tv);
    ImageView headerView = findViewById(R.id.dialog_qr_code_user_header);
    ImageView qrView = findViewById(R.id.dialog_qr_code_img);

    nameView.setText(AppPrefs.getUserNickname());

    String headPicUrl = AppPrefs.getUserHeadImgUrl();
    // Only an exactly empty URL falls back to the default picture, and either image is cropped to
    // a circle.
    if (!"".equals(headPicUrl)) {
      Glide.with(getContext()).load(headPicUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerView);
    } else {
      Glide.with(getContext()).load(R.drawable.bg_user_default).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerView);
    }

    qrView.setImageBitmap(qrBitmap);
  }

}
