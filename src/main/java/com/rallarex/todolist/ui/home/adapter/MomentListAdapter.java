/*
 * Shows a mixed list of CourseModel entries as section titles or course cards, with the layout
 * chosen from each item's multiType: 0 uses item_course_list and 1 uses item_course_title. convert
 * sets only the text on a title row. On a card it loads a rounded cover through Glide and sets
 * name, tag, comment and play counts, a video badge and a price label that depends on item type
 * and purchase state. The rounded-corner RequestOptions is built once in the constructor and
 * reused for every cover.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.presenter.AppUtils;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseModel;

import java.util.List;

public class MomentListAdapter extends BaseDelegateMultiAdapter<CourseModel, BaseViewHolder> {
    public RequestOptions requestOptions;

    public MomentListAdapter(Context context) {
        // Corner radius is 6 dp converted to pixels for the given context.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.dpToPixels(context, 6)));
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CourseModel>() {
            @Override
            public int getItemType(List<? extends CourseModel> list, int index) {
                return list.get(index).getMultiType();
            }
        });
        // getMultiTypeDelegate reads back the delegate installed just above, so registration must
        // come after setMultiTypeDelegate.
        BaseMultiTypeDelegate<CourseModel> delegate = getMultiTypeDelegate();
        delegate.addItemType(0, R.layout.item_course_list);
        delegate.addItemType(1, R.layout.item_course_title);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseModel item) {
        // Type 1 is a title; every other type is bound as a card.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.course_title, item.getTitle());
        } else {
            ImageView ivCover = helper.getView(R.id.item_course_circle_image);
            TextView tvPrice = helper.getView(R.id.item_course_price);
            TextView tvCommentCount = helper.getView(R.id.item_course_comment_count);
            TextView tvPlayCount = helper.getView(R.id.item_course_play_count);

            // A fixed image-processing query is appended to the cover URL before loading.
            Glide.with(getContext())
                    .load(item.getCover_url() + "?x-oss-process=image/resize,m_fill,h_400,w_400")
                    .apply(requestOptions)
                    .into(ivCover);

            helper.setText(R.id.item_course_circle_name, item.getTitle())
                    .setText(R.id.item_course_tag, item.getSubtitle());

            tvCommentCount.setText("" + item.getComment_cnt());
            tvPlayCount.setText("" + item.getPlay_cnt());
            // Both counts are made visible on every bind, so a row recycled from a template, which
            // hides them, shows them again.
            tvCommentCount.setVisibility(View.VISIBLE);
            tvPlayCount.setVisibility(View.VISIBLE);

            // is_video 1 shows the play badge with the light play-count icon; other values hide
            // the badge and use the plain icon.
            if (item.getIs_video() == 1) {
                //视频，显示播放量
                helper.setGone(R.id.iv_video_play, false);
                tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_count_light), null, null, null);

            } else {
                helper.setGone(R.id.iv_video_play, true);
                tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_count), null, null, null);
            }

            // Templates hide both counts after the lines above made them visible.
            if (item.getType().equals("template")) {
                //模板，不显示播放量和评论量
                tvCommentCount.setVisibility(View.GONE);
                tvPlayCount.setVisibility(View.GONE);
            }

            // Bought items whose type is neither "moment" nor "template" show an empty price
            // label.
            if (item.getIs_buy() == 1) {
                //已购买
                if (item.getType().equals("moment")) {
                    helper.setText(R.id.item_course_price, "开始学习");
                } else if (item.getType().equals("template")) {
                    helper.setText(R.id.item_course_price, "使用");
                } else {
                    helper.setText(R.id.item_course_price, "");
                }
                tvPrice.setTextSize(12);
            } else {
                //未购买
                String price = "" + item.getPrice();
                SpannableStringBuilder ssb = new SpannableStringBuilder("¥");
                //设置第一个字体大小
                ssb.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(price);
                ssb.setSpan(new AbsoluteSizeSpan(16, true), 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(ssb);
            }
        }
    }
}
