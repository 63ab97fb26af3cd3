// Stand-in for the WeWork (WeCom) SDK's WWMediaImage (vendor SDK, not served): an image message.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

public class WWMediaImage extends WWBaseMessage {

    private final Bitmap image;

    public WWMediaImage(Bitmap image) {
        this.image = image;
    }
}
