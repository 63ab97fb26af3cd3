package app.model.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.setting.CDkeyListActivity;

/**
 * ClassName CdKeyCopyClickListener
 * Description: CDkeyListActivity CDkey列表项复制点击监听
 *
 */
public class CdKeyCopyClickListener implements OnItemChildClickListener {

    public final CDkeyListActivity cdKeyActivity;

    public CdKeyCopyClickListener(CDkeyListActivity cdKeyActivity) {
        this.cdKeyActivity = cdKeyActivity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Only the item_copy child reacts. Clicks on other child views of the row are ignored.
        if (view.getId() == R.id.item_copy){
            // The position indexes cdkeyList directly, so that list must match the adapter rows in
            // order and size.
            String cdKey = cdKeyActivity.cdkeyList.get(position).getCode();
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) cdKeyActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", cdKey);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The toast is shown only after the clip has been placed on the system clipboard.
            CommonUtils.showCenteredToast("已复制到剪切板");
        }
    }

}
