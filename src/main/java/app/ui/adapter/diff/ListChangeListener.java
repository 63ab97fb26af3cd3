package app.ui.adapter.diff;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表数据变化监听器
 *
 * @param <T> 列表数据
 */
public interface ListChangeListener<T> {

    /**
     * 当前列表变化监听
     */
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);

}
