package com.rallarex.todolist.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages shrink to minScale as they move one page away from the center, and pages farther out stay
 * at minScale.
 */
public class ScaleTransformer implements ViewPager2.PageTransformer {
    public float edgeScale = 0.85f;//两边缩小的比例
    public float pivotRatio = 0.5f;//缩放点
    public float minScale = 0.85f;

// 在翻滚过程中，每个页面View都会调用此方法。除了在相邻页面之间进行转换时，此过程将持续不断地调用。
// 例如，在第0页和第1页之间转换时，调用第0页的过程如下：
// 第一时间内， position = 0.0f
// 滚动到一半时，position= -1f 到 0f之间 的某个值
// 完成翻页时最后调用， position=-1f。
// 同样，调用第1页的过程为：
// 第一次调用： position=1f
// 滚动到一半时，position 位于 1f to 0f之间
// 完成翻页时最后调用：position = 0f。
// 运用这个动画来控制不同页面的滚动效果

    @Override
    public void transformPage(@NonNull View page, float position) {
        //page是翻页视图
        //position是页面位置，-1表示左一页面，0表示当前页，1表示后一页面看，即左右两个得为0-1，前后一位的为1-2
        page.setElevation(-Math.abs(position));//离当前页越远，层级越低
        int width = page.getWidth();
        page.setPivotY(page.getHeight() / 2);// 轴点居中
        page.setPivotX(width / 2);
        // Left pages pivot on their right edge and right pages on their left edge, so a shrunk
        // neighbour stays against the current page.
        if (position < -1) {
            // view moving left
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(width);
        } else if (position <= 1f) {
            // moving
            if (position < 0) {
                //left
                // 随着position从-1到0， 图像从最小化 到 初始大小
                float scaleFactor = minScale + (1 - minScale) * (1 + position);// 0.85 - 1
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX((-position * pivotRatio + pivotRatio) * width);
            } else {
                //right
                // 随着position从0到1， 图像从最初大小 到最小化
                float scaleFactor = minScale + (1 - minScale) * (1 - position);// 1 - 0.85
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // For example, position 0.5 gives scale 0.925 and pivotX 0.25 * width, which
                // reaches 0 at position 1.
                page.setPivotX((1 - position) * pivotRatio * width);
            }
        } else {
            page.setPivotX(0);
            // page to the right
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
