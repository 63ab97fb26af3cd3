/*
 * Builds two poster images and lets the user switch between them, share either one, or save it to
 * the album. initView2 renders the short poster off-screen: it inflates a layout and fills it from
 * the Serializable ShortCTDataModel in the intent extra "shortData", the user's nickname and
 * avatar, the current date and a QR code, then draws the layout into shortBitmap. It also decodes
 * the long poster from bytes kept in an MMKV store named by the user id, and sizes its ImageView
 * to fit. onClick reads longMode to choose which of the two bitmaps the share and save actions
 * receive, so those actions rely on initView2 having filled both bitmaps.
 */
package com.rallarex.todolist.ui.poster;

import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.util.CommonUtils;
import app.util.AppPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.PosterCTModel;
import com.rallarex.todolist.model.poster.PosterNumModel;
import com.rallarex.todolist.model.poster.ShortCTDataModel;
import com.rallarex.todolist.ui.poster.adapter.Poster1CTAdapter;
import com.rallarex.todolist.ui.poster.adapter.PosterWeekAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

import org.joda.time.DateTime;

/**
 * 发送海报
 */
public class SendPosterActivity extends BaseActivity {

    @BindView(R.id.txt_short)
    public TextView mTxtShort;
    @BindView(R.id.txt_long)
    public TextView mTxtLong;
    @BindView(R.id.line_short)
    public View mLineShort;
    @BindView(R.id.line_long)
    public View mLineLong;
    @BindView(R.id.img_short)
    public ImageView mImgShort;
    @BindView(R.id.img_long)
    public ImageView mImgLong;
    @BindView(R.id.group_long)
    public ScrollView mGroupLong;

    /**
     * Read from the intent in initView2; getList feeds the item list and the "more" counter, and
     * getNext feeds the week grid.
     */
    public ShortCTDataModel shortData;
    /**
     * The bitmaps that the share and save buttons pass on: shortBitmap is drawn from the inflated
     * layout, and longBitmap is decoded from the stored bytes.
     */
    public Bitmap shortBitmap;
    public Bitmap longBitmap;
    /**
     * True while the long tab is selected; starts false to match the short tab that initView2
     * shows first.
     */
    public boolean longMode = false;
    /**
     * Captured once in initView2, so the update time, day number, weekday and month all come from
     * the same instant.
     */
    public DateTime date;



    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("发送海报");
        }
        date = DateTime.now();
        // Start on the short tab by highlighting its label and underline, showing the short image
        // and hiding the long scroll group; onClick repeats these same four steps for each tab.
        mTxtShort.setTextColor(getResources().getColor(CommonUtils.getThemeResId()));
        mTxtLong.setTextColor(getResources().getColor(R.color.color_595960));

        mLineShort.setVisibility(View.VISIBLE);
        mLineLong.setVisibility(View.GONE);

        mImgShort.setVisibility(View.VISIBLE);
        mGroupLong.setVisibility(View.GONE);


        //短理图的实现
        shortData = (ShortCTDataModel) getIntent().getSerializableExtra("shortData");

        // Inflated with no parent, so it is never on screen and exists only to be drawn into a
        // bitmap further down.
        View ctView = LayoutInflater.from(this).inflate(R.layout.layout_poster_short_ct, null);

        TextView userName = ctView.findViewById(R.id.txt_user_name);
        TextView dataDate = ctView.findViewById(R.id.txt_date);
        TextView toDayName = ctView.findViewById(R.id.txt_today_name);
        TextView toDayNum = ctView.findViewById(R.id.txt_today_num);
        TextView totalNum = ctView.findViewById(R.id.txt_total_num);
        TextView mDayNum = ctView.findViewById(R.id.txt_day_num);
        TextView mDayName = ctView.findViewById(R.id.txt_day_name);
        TextView mMonth = ctView.findViewById(R.id.txt_month);


        // The empty-string prefix turns the int counts into text, because passing an int straight
        // to setText would be read as a string resource id.
        toDayNum.setText("" + shortData.getToday());
        totalNum.setText("" + shortData.getTotal());
        userName.setText("Hi，" + AppPrefs.getUserNickname());
        dataDate.setText("数据更新至" + date.toString("yyyy年MM月dd日HH:mm"));
        toDayName.setText("今日要事(" + shortData.getToday() + ")");
        mDayNum.setText(date.toString("dd"));

        // Joda's "e" pattern gives the ISO day of week as a number from 1 for Monday to 7 for
        // Sunday, which the switch maps to a weekday name; for example, a Wednesday gives "3" and
        // then "星期三". Any other value leaves dayName empty.
        String dayName = "";
        if (!TextUtils.isEmpty(date.toString("e"))) {
            String weekday = date.toString("e");
            switch (Integer.parseInt(weekday)) {
                case 1:
                    dayName = "星期一";
                    break;
                case 2:
                    dayName = "星期二";
                    break;
                case 3:
                    dayName = "星期三";
                    break;
                case 4:
                    dayName = "星期四";
                    break;
                case 5:
                    dayName = "星期五";
                    break;
                case 6:
                    dayName = "星期六";
                    break;
                case 7:
                    dayName = "星期日";
                    break;
            }
        }
        mDayName.setText(dayName);
        mMonth.setText(date.toString("yyyy/MM"));


        RecyclerView recyclerView = ctView.findViewById(R.id.recycler_today_ct);
        TextView mTxtMore = ctView.findViewById(R.id.txt_more);
        BaseQuickAdapter<PosterCTModel, BaseViewHolder> ctAdapter = new Poster1CTAdapter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ctAdapter);
        // The empty view is set before the list is supplied, so an empty list shows the
        // placeholder layout instead of a blank area.
        ctAdapter.setEmptyView(R.layout.layout_empty_view);
        ctAdapter.setList(shortData.getList());
        // Counts the items beyond the first three; for example, 5 items produce "还有2条未显示". With 3
        // or fewer items, the text keeps whatever visibility the layout gives it.
        if (shortData.getList().size() > 3) {
            mTxtMore.setVisibility(View.VISIBLE);
            mTxtMore.setText("还有" + (shortData.getList().size() - 3) + "条未显示");
        }


        RecyclerView mRecyclerWeek = ctView.findViewById(R.id.recycler_week);

        BaseQuickAdapter<PosterNumModel, BaseViewHolder> mWeekAdapter = new PosterWeekAdapter(2);
        // Seven columns, one per weekday, for the entries from getNext.
        mRecyclerWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerWeek.setAdapter(mWeekAdapter);

        mWeekAdapter.setList(shortData.getNext());


        TextView mName = ctView.findViewById(R.id.txt_name);
        ImageView mImgHead = ctView.findViewById(R.id.img_head);
        ImageView mImgQrCode = ctView.findViewById(R.id.img_qr_code);

        String headImg = AppPrefs.getUserHeadImgUrl();
        mName.setText(AppPrefs.getUserNickname());

        //生成二维码
        String webUrl ="http://pro.planner.example/web/#/calendar-agent?token="+AppPrefs.getUserShareToken();
        Glide.with(this).load(headImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImgHead);
        // The QR code encodes a link carrying the user's share token, and the logo bitmap is
        // passed to createQrCode along with it.
        Bitmap codeBitmap = CommonUtils.createQrCode(webUrl, 600,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), 0.25f);

        mImgQrCode.setImageBitmap(codeBitmap);

        //获得屏幕的宽度px
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        //将View转成bitmap
        int mViewWidth = AppHelper.measureViewWidth(2280, View.MeasureSpec.AT_MOST, ctView, View.MeasureSpec.makeMeasureSpec(1125, View.MeasureSpec.AT_MOST));
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so the drawn poster has no
        // transparency.
        Bitmap bitmap = Bitmap.createBitmap(AppHelper.layoutViewWidth(ctView, 0, 0, mViewWidth), ctView.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        ctView.draw(c);
        shortBitmap = bitmap;
        mImgShort.setImageBitmap(bitmap);


        // Reads the encoded long poster from the MMKV store opened for the current user id, under
        // the key "saveLongBitmapByte".
        byte[] bytes = MMKV.mmkvWithID(AppPrefs.getUserId()).decodeBytes("saveLongBitmapByte", new byte[0]);

        longBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        int width = longBitmap.getWidth();
        int height = longBitmap.getHeight();
        // The long image is shown at the screen width minus 134 dp, and its height is scaled by
        // the same ratio to keep the aspect. Example: if the screen is 1080 px wide and 134 dp
        // converts to 402 px, imageWidth is 678. For a 1125×4000 bitmap the ratio rounds to
        // 0.60267 at five decimals, and mImgH is (int) 2410.68, which is 2410.
        int imageWidth = ScreenUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 134);
        BigDecimal targetWidth = new BigDecimal(Double.toString(imageWidth));
        BigDecimal bitmapWidth = new BigDecimal(Double.toString(width));
        BigDecimal div = targetWidth.divide(bitmapWidth, 5, BigDecimal.ROUND_HALF_UP);
        int mImgH = (int) (div.doubleValue() * height);

        // The existing layout params object is changed in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = mImgLong.getLayoutParams();
        layoutParams.height = mImgH;
        layoutParams.width = imageWidth;
        mImgLong.setImageBitmap(longBitmap);
    }


    /**
     * Handles both tab labels and the three action buttons. The tab cases flip the highlight, the
     * underline, the visible image and longMode, and the action cases pass whichever bitmap
     * longMode selects.
     */
    @OnClick({R.id.txt_short, R.id.txt_long, R.id.share_first, R.id.share_second, R.id.save_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_short:
                mTxtShort.setTextColor(getResources().getColor(CommonUtils.getThemeResId()));
                mTxtLong.setTextColor(getResources().getColor(R.color.color_595960));

                mLineShort.setVisibility(View.VISIBLE);
                mLineLong.setVisibility(View.GONE);

                mImgShort.setVisibility(View.VISIBLE);
                mGroupLong.setVisibility(View.GONE);

                longMode = false;
                break;
            case R.id.txt_long:
                mTxtShort.setTextColor(getResources().getColor(R.color.color_595960));
                mTxtLong.setTextColor(getResources().getColor(CommonUtils.getThemeResId()));

                mLineShort.setVisibility(View.GONE);
                mLineLong.setVisibility(View.VISIBLE);

                mImgShort.setVisibility(View.GONE);
                mGroupLong.setVisibility(View.VISIBLE);

                longMode = true;
                break;
            case R.id.share_first:
                // share_first and share_second differ only in the boolean they pass as the second
                // argument to CommonUtils' share method.
                if (longMode) {
                    CommonUtils.shareImageToWeChat(SendPosterActivity.this, true, longBitmap);
                } else {
                    CommonUtils.shareImageToWeChat(SendPosterActivity.this, true, shortBitmap);

                }
                break;
            case R.id.share_second:
                if (longMode) {
                    CommonUtils.shareImageToWeChat(SendPosterActivity.this, false, longBitmap);
                } else {
                    CommonUtils.shareImageToWeChat(SendPosterActivity.this, false, shortBitmap);
                }
                break;
            case R.id.save_image:
                // Saves whichever poster the selected tab shows.
                if (longMode) {
                    app.util.AppHelper.saveBitmapToAlbum(SendPosterActivity.this, longBitmap);
                } else {
                    app.util.AppHelper.saveBitmapToAlbum(SendPosterActivity.this, shortBitmap);

                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_poster;
    }
}
