/*
 * Callback that receives the loaded shared lists as ShareWithMeModel items.
 */
package app.ui.dialog;

import com.rallarex.todolist.model.ShareWithMeModel;

import java.util.List;

public interface ShareListCallback {

    /**
     * 共享清单回调
     *
     * @param callback 共享清单数据
     */
    void onShareListLoaded(List<ShareWithMeModel> callback);
}
