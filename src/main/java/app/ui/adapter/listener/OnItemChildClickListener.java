/*
 * Declares one callback that receives the BaseQuickAdapter, the clicked child view and the item's
 * position.
 */
package app.ui.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View childView, int position);

}
