/*
 * Binds each manual entry to a numbered row with a title, description, up to four screenshots and
 * optional arrows, and switches numbering and tip visibility on the public viewMode. convert hides
 * every image slot before filling it, so a recycled row never keeps images from a previous item.
 * Taps on the next-arrow child view go to the adapter's child-click listener and are not handled
 * here.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;

public class NoticeSettingAdapter extends BaseQuickAdapter<ManualModel, BaseViewHolder> {

    // 显示模式：0 或 1
    public int viewMode = 0;

    public NoticeSettingAdapter() {
        super(R.layout.recycler_item_notice_setting, null);
        addChildClickViewIds(R.id.img_next);
        viewMode = 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, ManualModel item) {
        ManualModel manualModel = (ManualModel) item;
        helper.setText(R.id.title, manualModel.getManualTitle())
                .setText(R.id.desc, manualModel.getManualDesc())
                .setText(R.id.count, "" + helper.getLayoutPosition());
        if (viewMode == 1){
            // Mode 1 overwrites the count, so position 0 shows "1".
            helper.setText(R.id.count, "" + (helper.getLayoutPosition() + 1));
        }

        if (viewMode == 0){
            // In mode 0 the tip shows on every row except the one whose title equals this literal.
            helper.setVisible(R.id.itemTip, !TextUtils.equals("多任务界面锁定", manualModel.getManualTitle()));
        }else if (viewMode == 1){
            helper.setVisible(R.id.itemTip, false);
        }

        ImageView img1 = helper.getView(R.id.img1);
        ImageView img2 = helper.getView(R.id.img2);
        ImageView img3 = helper.getView(R.id.img3);
        ImageView img4 = helper.getView(R.id.img4);

        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        // With one id in mode 0, the second slot gets the same image but INVISIBLE, so it still
        // takes its space in the layout.
        if (manualModel.getImgIds().size() >= 1){
            img1.setImageResource(manualModel.getImgIds().get(0));
            img1.setVisibility(View.VISIBLE);

            if (viewMode == 0){
                img2.setImageResource(manualModel.getImgIds().get(0));
                img2.setVisibility(View.INVISIBLE);
            }
        }
        // Example: three ids show slots one to three and leave slot four GONE, and ids past the
        // fourth are never shown.
        if (manualModel.getImgIds().size() >= 2){
            img2.setImageResource(manualModel.getImgIds().get(1));
            img2.setVisibility(View.VISIBLE);
        }
        if (manualModel.getImgIds().size() >= 3){
            img3.setImageResource(manualModel.getImgIds().get(2));
            img3.setVisibility(View.VISIBLE);
        }
        if (manualModel.getImgIds().size() >= 4){
            img4.setImageResource(manualModel.getImgIds().get(3));
            img4.setVisibility(View.VISIBLE);
        }

        // setGone(id, false) makes the arrows visible, so only this one title shows them.
        if (TextUtils.equals("转发消息创建事件", manualModel.getManualTitle())){
            helper.setGone(R.id.img1arrow, false);
            helper.setGone(R.id.img2arrow, false);
        }else{
            helper.setGone(R.id.img1arrow, true);
            helper.setGone(R.id.img2arrow, true);
        }

    }

}
