/*
 * Bundles an antialiased Paint with color, text color, padding and stroke-width settings for
 * drawing. Of these settings, only color is pushed into the Paint, and setColor returns this so
 * that calls can be chained.
 */
package app.ui.paint;

import android.graphics.Paint;

public class PaintStyle {
    public Paint paint; // 画笔
    public int color; // 画笔颜色
    public int textColor;
    public int paddingLeft;
    public int paddingTop;
    public int paddingBottom;
    public int paddingRight;
    public int strokeWidth;

    public PaintStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Opaque mid grey in ARGB; the textColor set below is opaque white.
        color = 0xFF666666;
        paint.setColor(color);
        paddingLeft = 0; paddingTop = 0; paddingBottom = 0; paddingRight = 0;
        strokeWidth = 1;
        textColor = 0xFFFFFFFF;
    }
    // 快捷设置
    public PaintStyle setColor(int color) {
        this.color = color;
        paint.setColor(this.color);
        return this;
    }
}
