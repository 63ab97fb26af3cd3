/*
 * Declares one callback that takes a raw BaseQuickAdapter, the long-pressed item view and its
 * position, and returns a boolean.
 */
package app.ui.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {

    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View itemView, int position);

}
