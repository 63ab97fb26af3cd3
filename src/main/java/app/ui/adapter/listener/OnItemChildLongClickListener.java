/*
 * Declares one callback that takes a raw BaseQuickAdapter, the long-pressed child view and the
 * position, and returns a boolean.
 */
package app.ui.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View childView, int position);

}
