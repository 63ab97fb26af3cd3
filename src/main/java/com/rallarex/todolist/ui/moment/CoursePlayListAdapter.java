/*
 * Binds each course-episode row to its text and to play-state visuals read from the shared
 * CoursePlayerManager singleton. For each row it derives a zero-based index from the item's order
 * number. It then decides whether the row is the player's current episode (same index and same id
 * as currentCourse) or only matches the player's sourceTag. The play icon, animation image and
 * text colours are set from those two flags and playState. layoutMode picks between an icon-only
 * variant and one that also shows a purchase or trial-listen label. Because the state lives in the
 * singleton, rows change only when the adapter rebinds them.
 */
package com.rallarex.todolist.ui.moment;

import app.course.player.CoursePlayerManager;
import app.ui.widget.AppHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CoursePlayModel;

public class CoursePlayListAdapter extends BaseQuickAdapter<CoursePlayModel, BaseViewHolder> {
    /**
     * Defaults to 0. Only the value 1 selects the icon-only branch in convert; any other value
     * uses the label branch.
     */
    public int layoutMode = 0;

    public CoursePlayListAdapter() {
        super(R.layout.item_course_plays, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CoursePlayModel item) {
        // Turns the order number into a position comparable with currentIndex, e.g. order_num "3"
        // gives index 2. A non-numeric order_num throws NumberFormatException during binding.
        int index = Integer.parseInt(item.getOrder_num()) - 1;
        ImageView imgAni = helper.getView(R.id.img_ani);
        ImageView imgPlay = helper.getView(R.id.img_play);
        TextView txtBuy = helper.getView(R.id.txt_buy);
        TextView txtOrder = helper.getView(R.id.txt_order);
        TextView txtTitle = helper.getView(R.id.txt_title);

        // Both images are hidden first because rows are recycled; the branches below re-show only
        // the one they need.
        imgAni.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        // equals is called on sourceTag, so it must be non-null whenever a row binds.
        boolean isGoPlayer = CoursePlayerManager.getInstance().sourceTag.equals(item.getId());
        // Stays false while no course is loaded, so the sourceTag match is then the only way a row
        // gets singled out.
        boolean isCurrentItem = false;
        if (CoursePlayerManager.getInstance().currentCourse != null) {
            isCurrentItem = CoursePlayerManager.getInstance().currentCourse.getId().equals(item.getId());
        }

        //设置播放按钮图标
        if (layoutMode == 1) {
            txtBuy.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);

            // A row counts as the current episode only when both its position and its id match the
            // player; an id match alone falls to the else branch.
            if (CoursePlayerManager.getInstance().currentIndex == index && isCurrentItem) {

                // Here playState 3 loads the list play icon, and any other state loads the pause
                // icon.
                if (CoursePlayerManager.getInstance().playState == 3) {
                    Glide.with(getContext())
                            .load(R.mipmap.ic_audio_list_play_icon)
                            .into(imgPlay);
                } else {
                    Glide.with(getContext())
                            .load(R.mipmap.ic_audio_pause)
                            .into(imgPlay);
                }

            } else {

                if (!isCurrentItem && isGoPlayer) {
                    // A sourceTag-only row gets the static course icon when playState is 3, and
                    // the pause image otherwise.
                    if (CoursePlayerManager.getInstance().playState == 3) {
                        imgPlay.setImageResource(R.mipmap.ic_course);
                    } else {
                        if (CoursePlayerManager.getInstance().playState == 3) {
                            Glide.with(getContext())
                                    .load(R.mipmap.ic_audio_list_play_icon)
                                    .into(imgPlay);
                        } else {
                            Glide.with(getContext())
                                    .load(R.mipmap.ic_audio_pause)
                                    .into(imgPlay);
                        }
                    }
                } else {

                    imgPlay.setImageResource(R.mipmap.ic_course);
                }

            }
        } else {
            txtBuy.setVisibility(View.VISIBLE);

            // In the label layout, the animation image is shown for the current episode whatever
            // the playState.
            if (CoursePlayerManager.getInstance().currentIndex == index && isCurrentItem) {
                imgAni.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(R.mipmap.ic_audio_list_play_icon)
                        .into(imgAni);
            } else {

                if (!isCurrentItem && isGoPlayer) {
                    // A sourceTag-only row shows the animation image only when playState is not 3.
                    if (CoursePlayerManager.getInstance().playState != 3) {
                        imgAni.setVisibility(View.VISIBLE);
                        Glide.with(getContext())
                                .load(R.mipmap.ic_audio_list_play_icon)
                                .into(imgAni);
                    }
                }
            }

            // The default label is written first so a recycled row that showed the trial label is
            // reset; is_try 1 then overrides it.
            helper.setText(R.id.txt_buy, "购买");
            if (item.getIs_try() == 1) {
                helper.setText(R.id.txt_buy, "试听");
            }
        }
        //设置播放按钮动画
        if (CoursePlayerManager.getInstance().playState == 3) {
            Glide.with(getContext())
                    .load(R.mipmap.ic_audio_list_play_icon)
                    .into(imgAni);
        } else {
            Glide.with(getContext())
                    .load(R.mipmap.ic_audio_pause)
                    .into(imgAni);
        }
        //设置文字颜色
        if (CoursePlayerManager.getInstance().currentIndex == index && isCurrentItem) {
            txtOrder.setTextColor(getContext().getResources().getColor(R.color.red_e9));
            txtTitle.setTextColor(getContext().getResources().getColor(R.color.red_e9));
        } else {
            if (!isCurrentItem && isGoPlayer) {
                if (CoursePlayerManager.getInstance().playState == 3) {
                    txtOrder.setTextColor(getContext().getResources().getColor(R.color.text_222));
                    txtTitle.setTextColor(getContext().getResources().getColor(R.color.text_444));
                } else {
                    txtOrder.setTextColor(getContext().getResources().getColor(R.color.red_e9));
                    txtTitle.setTextColor(getContext().getResources().getColor(R.color.red_e9));
                }
            } else {
                txtOrder.setTextColor(getContext().getResources().getColor(R.color.text_222));
                txtTitle.setTextColor(getContext().getResources().getColor(R.color.text_444));
            }
        }


        // substring(0, 1) throws on an empty title, and a null title fails before that.
        String title = item.getTitle();
        String tag = "【";
        if (!title.substring(0, 1).equals(tag)) {
            // Titles that already start with 【 are kept as is; any other title is passed with a
            // single space to AppHelper.concatTwoStrings.
            title = AppHelper.concatTwoStrings(" ", title);
        }

        // Order number, adjusted title and duration are rewritten on every bind, so recycled rows
        // never keep stale text.
        helper.setText(R.id.txt_order, item.getOrder_num())
                .setText(R.id.txt_title, title)
                .setText(R.id.txt_time, item.getDuration());

    }
}
