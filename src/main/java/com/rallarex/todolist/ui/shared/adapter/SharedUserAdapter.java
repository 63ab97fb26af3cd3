/*
 * Binds shared-user records to rows of a member list, with an optional checkbox mode fixed when
 * the adapter is built. For each row it loads a circular avatar, marks the owner, and labels the
 * toggle from the permission value. It then applies the showType and mode rules in sequence. Later
 * steps override earlier ones, so the final owner check hides the toggle whatever showType did.
 */
package com.rallarex.todolist.ui.shared.adapter;

import app.util.AppPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;

public class SharedUserAdapter extends BaseQuickAdapter {

    /**
     * Set per adapter: 1 shows each row's checkbox and hides the manager hint; any other value
     * leaves the checkbox hidden.
     */
    public int mode = 0;//1--显示选择框

    public SharedUserAdapter() {
        super(R.layout.item_shared_target_editer, null);
    }

    public SharedUserAdapter(int mode){
        super(R.layout.item_shared_target_editer, null);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SharedUserModel sharedUserModel = (SharedUserModel) item;

        CheckBox checkBox = helper.getView(R.id.cb_select);
        // The checkbox is reset to GONE first so that a recycled row does not keep a checkbox from
        // an earlier mode-1 binding.
        checkBox.setVisibility(View.GONE);
        if(mode == 1){
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(sharedUserModel.isSelect());
        }

        ImageView imgHead = helper.getView(R.id.imgHead);
        TextView tvToggle = helper.getView(R.id.tvToggle);
        //加载图片
        String url = sharedUserModel.getHeadimgurl();
        // An empty URL falls back to the default head drawable; both paths apply the same circle
        // crop so the avatars match.
        if (!"".equals(url)) {
            Glide.with(getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
        } else {
            Glide.with(getContext()).load(R.drawable.icon_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
        }
        //设置创建者
        if (sharedUserModel.getIs_owner() == 1) {
            helper.setText(R.id.tvName, sharedUserModel.getNickname() + "（创建者）");
            tvToggle.setVisibility(View.GONE);
        } else {
            tvToggle.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, sharedUserModel.getNickname());
        }
        //切换编辑和查看
        if (sharedUserModel.getPermission() == 2) {
            helper.setText(R.id.tvToggle, "编辑");
        } else {
            helper.setText(R.id.tvToggle, "查看");
        }
        // showType 1 hides the toggle and may replace the name set above with a manager suffix.
        // The manager hint is shown only when the stored preference is not 0.
        if (sharedUserModel.getShowType() == 1) {//隐藏切换按钮
            helper.setGone(R.id.tvToggle, true);
            if (sharedUserModel.getIs_manager() == 1) {
                helper.setText(R.id.tvName, sharedUserModel.getNickname() + "（管理员）");
            }
            helper.setGone(R.id.tvManager, AppPrefs.getIsManager() == 0);
        } else {
            helper.setGone(R.id.tvToggle, false);
        }
        if(mode == 1){//不显示管理提示
            helper.setGone(R.id.tvManager, true);
        }
        // This check is repeated because the showType branch above sets the toggle visible again
        // for owners whose showType is not 1.
        if (sharedUserModel.getIs_owner() == 1) {
            tvToggle.setVisibility(View.GONE);
        }
    }
}
