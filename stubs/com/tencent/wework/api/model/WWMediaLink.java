// Stand-in for the WeWork (WeCom) SDK's WWMediaLink (vendor SDK, not served): a link message.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

public class WWMediaLink extends WWBaseMessage {

    public String webpageUrl;
    public String title;
    public String description;
    public String thumbUrl;
    private Bitmap thumbImage;

    public void setThumbImage(Bitmap thumbImage) {
        this.thumbImage = thumbImage;
    }
}
