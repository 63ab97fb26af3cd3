/*
 * Binds each shared-notice record to a list row in an adapter that supports load-more paging. Each
 * item is cast to SharedNoticeModel, its creation time is reformatted for display, and the reject
 * and agree buttons are set from two flags. When no audit is needed, the buttons are hidden and
 * binding returns early. Otherwise they are shown disabled, and they are re-enabled only while the
 * audit flag is 0, so a settled request shows read-only labels.
 */
package com.rallarex.todolist.ui.shared.adapter;

import app.util.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedNoticeModel;

public class SharedNoticeAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public SharedNoticeAdapter() {
        super(R.layout.item_shared_notice, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SharedNoticeModel sharedNoticeModel = (SharedNoticeModel) item;
        TextView tvReject = helper.getView(R.id.tvReject);
        TextView tvAgree = helper.getView(R.id.tvAgree);
        // The server time is parsed with the yyyy-MM-dd HH:mm:ss pattern into milliseconds and
        // then formatted with the Chinese year-month-day pattern, which drops the seconds.
        String formatCreateTime = DateUtils.getInstance().formatMillis(
                DateUtils.getInstance().parseMillis(
                        sharedNoticeModel.getCreate_time(), "yyyy-MM-dd HH:mm:ss"),
                "yyyy年MM月dd日 HH:mm");
        helper.setText(R.id.tvContent, sharedNoticeModel.getContent())
                .setText(R.id.tvTime, formatCreateTime);
        //是否需要授权
        if (sharedNoticeModel.getIs_need_audit() == 0) {
            tvReject.setVisibility(View.GONE);
            tvAgree.setVisibility(View.GONE);
            return;
        } else {
            tvReject.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.VISIBLE);
            // Both buttons start disabled and unclickable because rows are recycled; without this
            // reset, a row reused from a pending notice would keep its enabled buttons.
            tvReject.setEnabled(false);
            tvAgree.setEnabled(false);
            tvReject.setClickable(false);
            tvAgree.setClickable(false);
        }
        //处理状态
        if (sharedNoticeModel.getAudit_flg() == 0) {
            tvReject.setEnabled(true);
            tvAgree.setEnabled(true);
            tvReject.setClickable(true);
            tvAgree.setClickable(true);
            tvReject.setText("拒绝");
            tvAgree.setText("同意");
        } else if (sharedNoticeModel.getAudit_flg() == 1) {
            tvReject.setText("拒绝");
            tvAgree.setText("已同意");
        } else if (sharedNoticeModel.getAudit_flg() == 2) {
            tvReject.setText("已拒绝");
            tvAgree.setText("同意");
        }
    }

}
