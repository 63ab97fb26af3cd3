/*
 * On a long press in the image preview, asks the owning activity to show its choose dialog through
 * the adapter's callback.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.ShowImageActivity;
import com.rallarex.todolist.ui.home.adapter.PreviewImgAdapter;

/**
 * @description 预览图片长按事件
 */
public class PreviewImgLongClickListener implements View.OnLongClickListener {
    public final PreviewImgAdapter adapter;

    public PreviewImgLongClickListener(PreviewImgAdapter previewImgAdapter) {
        this.adapter = previewImgAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // imgLongClickListener must be a ShowImageActivity.ShowImageCallback, or the cast throws.
        if(adapter.imgLongClickListener != null)
           ((ShowImageActivity.ShowImageCallback) adapter.imgLongClickListener).activity.showChooseDialog();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
