/*
 * Builds a shareable poster from the user's task statistics. Setup wires the list adapters,
 * prepares an off-screen footer with the avatar, nickname and an invite QR code, and sends two
 * requests through the presenter, each signed with an MD5 check over the user id, a date value and
 * one shared timestamp. The PosterDataView callbacks showLongPoster and showShortPoster take the
 * results: the first fills the counters, today's event list and the optional think and focus
 * sections, and the second only keeps data for the next screen. The user can delete rows or whole
 * sections and restore them with reset. Pressing capture sets the capturing flag and hides delete
 * controls, and the next global layout pass draws the page plus the footer into one JPEG, stores
 * it in MMKV and opens SendPosterActivity.
 */
package com.rallarex.todolist.ui.poster;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.AccountPresenter;
import app.presenter.LongDataCallback;
import app.presenter.ShortCTCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.view.PosterDataView;

import app.ui.widget.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.LongDataModel;
import com.rallarex.todolist.model.poster.PosterCTModel;
import com.rallarex.todolist.model.poster.ShortCTDataModel;
import com.rallarex.todolist.model.poster.ShortFDataModel;
import com.rallarex.todolist.model.poster.ShortThinkDataModel;
import com.rallarex.todolist.params.PosterParams;
import com.rallarex.todolist.ui.poster.adapter.Poster1CTAdapter;
import com.rallarex.todolist.ui.poster.adapter.PosterFWeekAdapter;
import com.rallarex.todolist.ui.poster.adapter.PosterFocusAdapter;
import com.rallarex.todolist.ui.poster.adapter.PosterWeekAdapter;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * Bound to AccountPresenter, which must exist before initView2 subscribes through it, and
 * implementing PosterDataView so that presenter results arrive in showLongPoster and
 * showShortPoster.
 */
public class SharePosterActivity extends RxBaseActivity<AccountPresenter> implements PosterDataView {

    @BindView(R.id.n_scroll_view)
    public NestedScrollView mNScrollView;

    @BindView(R.id.img_delete_rike)
    public ImageView mImgDeleteRike;
    @BindView(R.id.img_delete_focus)
    public ImageView mImgDeleteFocus;

    @BindView(R.id.txt_user_name)
    public TextView mTxtUserName;
    @BindView(R.id.txt_data_update_time)
    public TextView mTxtDataUpdateTime;
    @BindView(R.id.txt_toy_c_num)
    public TextView mTxtTodyCNum;
    @BindView(R.id.txt_toy_t_num)
    public TextView mTxtTodyTNum;
    @BindView(R.id.txt_7dy_c_num)
    public TextView mTxt7dyCNum;
    @BindView(R.id.txt_7dy_t_num)
    public TextView mTxt7dyTNum;

    @BindView(R.id.recycler_week)
    public RecyclerView mRecyclerWeek;

    @BindView(R.id.txt_ct_title)
    public TextView mTxtCtTitle;
    @BindView(R.id.txt_ct_day)
    public TextView mTxtCtDay;
    @BindView(R.id.txt_ct_week)
    public TextView mTxtCtWeek;
    @BindView(R.id.txt_ct_date)
    public TextView mTxtCtDate;
    @BindView(R.id.recycler_1_ct)
    public RecyclerView mRecycler1CT;
    @BindView(R.id.recycler_focus_week)
    public RecyclerView mRecyclerFocusWeek;
    @BindView(R.id.recycler_focus)
    public RecyclerView mRecyclerFocus;
    @BindView(R.id.group_rike)
    public Group mGroupRike;
    @BindView(R.id.group_focus)
    public Group mGroupFocus;

    public PosterWeekAdapter weekAdapter;
    public Poster1CTAdapter ctAdapter;
    public PosterFocusAdapter focusAdapter;
    public PosterFWeekAdapter focusWeekAdapter;

    /**
     * Footer inflated with no parent and never added to the window here, so during capture it is
     * measured and laid out through AppHelper before it is drawn under the page bitmap.
     */
    public View posterView;

    /**
     * Taken once in initView2, and reused for the request timestamp and for the date labels in
     * showLongPoster, so showLongPoster relies on initView2 having run first.
     */
    public DateTime now;
    /**
     * Untouched clone of the server's event list, the source that reset copies from after rows
     * were deleted from ctAdapter; null until the long data arrives.
     */
    public List<PosterCTModel> ctList;
    public ShortThinkDataModel thinkData;
    public ShortFDataModel focusData;
    public ShortCTDataModel ctData;

    /**
     * Set by the capture button and cleared by the layout listener once the image is stored; while
     * false, layout passes do nothing.
     */
    public boolean capturing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @Override
    public void initView2() {
        weekAdapter = new PosterWeekAdapter();
        // Seven columns, one per weekday.
        mRecyclerWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerWeek.setAdapter(weekAdapter);

        posterView = LayoutInflater.from(this).inflate(R.layout.layout_poster_1, null);
        TextView mTxtUserName = posterView.findViewById(R.id.txt_poster_nick_name);
        ImageView mImgUserHead = posterView.findViewById(R.id.img_user_head);
        ImageView mImgQrCode = posterView.findViewById(R.id.img_qr_code);
        String url = AppPrefs.getUserHeadImgUrl();
        String nikeName = AppPrefs.getUserNickname();
        mTxtUserName.setText(nikeName);
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgUserHead);
        // The invite link carries the user's share token; CommonUtils.createQrCode encodes it at
        // size 600 together with the app icon bitmap and a 0.25 factor.
        String inviteCodeUrl = "http://share.example/web/#/invite?token=" + AppPrefs.getUserShareToken();
        Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_app);
        Bitmap codeBitmap = CommonUtils.createQrCode(inviteCodeUrl, 600, headBitmap, 0.25f);
        mImgQrCode.setImageBitmap(codeBitmap);

        ctAdapter = new Poster1CTAdapter();
        // Vertical scrolling is switched off so the enclosing NestedScrollView does all scrolling
        // and the list is laid out at its full height, which the capture step then draws.
        mRecycler1CT.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler1CT.setAdapter(ctAdapter);
        // Shown when the list starts empty or the user deletes every row.
        ctAdapter.setEmptyView(R.layout.layout_poster_ct_empty_view);
        ctAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Deleting removes the row from the adapter only; ctList keeps it, so reset can
                // bring it back.
                if (id == R.id.img_delete) {
                    ctAdapter.removeAt(position);
                }
            }
        });

        focusWeekAdapter = new PosterFWeekAdapter();
        mRecyclerFocusWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerFocusWeek.setAdapter(focusWeekAdapter);
        focusAdapter = new PosterFocusAdapter();
        mRecyclerFocus.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerFocus.setAdapter(focusAdapter);

        now = DateTime.now();
        String belongDate = DateUtils.getInstance().getTodayDate();
        // ISO-8601 bounds of today's start and end, sent as the range of the long request.
        String begin = DateUtils.getInstance().toIso8601(DateUtils.getInstance().getTodayStartMillis());
        String end = DateUtils.getInstance().toIso8601(DateUtils.getInstance().getTodayEndMillis());
        // Epoch milliseconds as a string, shared by both requests and part of both checks.
        String timestamp = "" + now.getMillis();
        // The long request signs user id + begin + timestamp + the fixed suffix, for example id
        // "42", begin "…T00:00:00…", timestamp "1700000000000" are joined before hashing.
        String check = AppUtils.md5(AppPrefs.getUserId() + begin + timestamp + "SIGN_SALT_PLACEHOLDER");
        PosterParams params = new PosterParams();
        params.begin = begin;
        params.end = end;
        params.uid = AppPrefs.getUserId();
        params.timestamp = timestamp;
        params.check = check;
        params.belong_date = belongDate;
        // Device time zone ID such as "Europe/Berlin", so the server can bucket the data by local
        // day.
        params.zone = TimeZone.getDefault().getID();
        presenter.subscribe(presenter.api.getLongShare(params), new LongDataCallback(presenter));

        // The short request signs the belong date in place of begin and also sends it in the begin
        // field; end, zone and belong_date stay unset.
        String newCheck = AppUtils.md5(AppPrefs.getUserId() + belongDate + timestamp + "SIGN_SALT_PLACEHOLDER");
        PosterParams ctParams = new PosterParams();
        ctParams.begin = belongDate;
        ctParams.uid = AppPrefs.getUserId();
        ctParams.timestamp = timestamp;
        ctParams.check = newCheck;
        presenter.subscribe(presenter.api.getEventsDateShare(ctParams), new ShortCTCallback(presenter));

        // Called right after both requests are dispatched, not when their responses arrive.
        hideLoading();

        // After a capture request has hidden the delete buttons, render the page plus the poster footer and send it on
        mImgDeleteFocus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires for any layout pass in the window, so the flag limits the
                // work to the pass that follows the visibility changes made by the capture button.
                if (capturing) {
                    NestedScrollView scrollView = mNScrollView;
                    // Summing child heights gives the full scrollable content height rather than
                    // the visible viewport, so parts scrolled off screen are drawn too.
                    int contentHeight = 0;
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        contentHeight += scrollView.getChildAt(i).getHeight();
                    }
                    // RGB_565 has no alpha and takes 2 bytes per pixel, so a 1080×3000 page costs
                    // about 6.5 MB; the fixed grey fill gives the page its background.
                    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), contentHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.parseColor("#FFF6F6F6"));
                    scrollView.draw(canvas);

                    View child = posterView;
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The footer is measured with the screen width as an AT_MOST limit and the
                    // screen height, so it is never wider than the display.
                    int screenHeight = dm.heightPixels;
                    int screenWidth = dm.widthPixels;
                    int mWidthM = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                    //计算指定的一个子View的宽度
                    int widthChild = AppHelper.measureViewWidth(screenHeight, View.MeasureSpec.AT_MOST, child, mWidthM);
                    // The footer's height is read only after AppHelper has measured and laid it
                    // out, since it has never gone through a window layout pass.
                    Bitmap childBitmap = Bitmap.createBitmap(AppHelper.layoutViewWidth(child, 0, 0, widthChild), child.getHeight(), Bitmap.Config.RGB_565);
                    Canvas childCanvas = new Canvas(childBitmap);
                    child.draw(childCanvas);

                    // Page and footer are stacked vertically: a 1080×3000 page over a 1080×600
                    // footer yields a 1080×3600 ARGB_8888 image, with the footer drawn at y =
                    // 3000.
                    int width = Math.max(bitmap.getWidth(), childBitmap.getWidth());
                    int height = bitmap.getHeight() + childBitmap.getHeight();
                    Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas resultCanvas = new Canvas(resultBitmap);
                    resultCanvas.drawBitmap(bitmap, 0, 0, null);
                    resultCanvas.drawBitmap(childBitmap, 0, bitmap.getHeight(), null);

                    // JPEG at quality 100 is stored in an MMKV instance named after the user id
                    // instead of an Intent extra, because extras pass through a size-limited
                    // transaction buffer; the next screen reads it back under the key
                    // "saveLongBitmapByte".
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bytes = bos.toByteArray();
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveLongBitmapByte", bytes);

                    Intent intent = new Intent(SharePosterActivity.this, SendPosterActivity.class);
                    // ctData is still null if showShortPoster has not run yet.
                    intent.putExtra("shortData", ctData);
                    startActivity(intent);
                    // Cleared before the controls are restored, so the layout pass caused by the
                    // visibility changes below does not capture again.
                    capturing = false;

                    // Row delete icons always come back; section icons come back only for sections
                    // still visible, so deleted sections stay hidden.
                    ctAdapter.checkVisible = true;
                    ctAdapter.notifyDataSetChanged();
                    if (mGroupRike.getVisibility() == View.VISIBLE) {
                        mImgDeleteRike.setVisibility(View.VISIBLE);
                    }
                    if (mGroupFocus.getVisibility() == View.VISIBLE) {
                        mImgDeleteFocus.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new AccountPresenter(api);
    }

    @Override
    public void showLongPoster(LongDataModel data) {
        // ctList gets clones while ctAdapter takes the original list, so deleting adapter rows
        // leaves the saved copy intact.
        ctList = copyCtList(data.getList());
        mTxtUserName.setText("Hi，" + AppPrefs.getUserNickname());
        mTxtDataUpdateTime.setText("数据更新至" + now.toString("yyyy年MM月dd日HH:mm"));
        // Zero or negative counts show "-" instead of a number.
        mTxtTodyCNum.setText(formatCount(data.getCal_num_today()));
        mTxtTodyTNum.setText(formatCount(data.getTodo_num_today()));
        mTxt7dyCNum.setText(formatCount(data.getCal_num_total()));
        mTxt7dyTNum.setText(formatCount(data.getTodo_num_total()));

        weekAdapter.setList(data.getNext());

        ctAdapter.setList(data.getList());
        mTxtCtTitle.setText("今日要事(" + (data.getTodo_num_today() + data.getCal_num_today()) + ")");
        mTxtCtDay.setText(now.toString("dd"));
        // Joda's "e" pattern yields the ISO day of week, 1 for Monday through 7 for Sunday, which
        // the switch maps to Chinese weekday names; the empty check guards parseInt.
        String week = now.toString("e");
        String weekStr = "";
        if (!TextUtils.isEmpty(week)) {
            int weekInt = Integer.parseInt(week);
            switch (weekInt) {
                case 1:
                    weekStr = "星期一";
                    break;
                case 2:
                    weekStr = "星期二";
                    break;
                case 3:
                    weekStr = "星期三";
                    break;
                case 4:
                    weekStr = "星期四";
                    break;
                case 5:
                    weekStr = "星期五";
                    break;
                case 6:
                    weekStr = "星期六";
                    break;
                case 7:
                    weekStr = "星期日";
                    break;
            }
        }
        mTxtCtWeek.setText(weekStr);
        mTxtCtDate.setText(now.toString("yyyy/MM"));

        // Both sections are optional: a null model hides the section and its delete icon, and
        // reset restores only sections whose model is non-null.
        thinkData = data.getThink();
        focusData = data.getTomato();
        if (thinkData != null) {
            // These views are not bound fields, so they are looked up on each call.
            TextView mTxtRemind = findViewById(R.id.txt_remind);
            TextView mTxtType = findViewById(R.id.txt_content_type);
            TextView mTxtSumCount = findViewById(R.id.txt_sum_count);
            TextView mTxtPhotoCount = findViewById(R.id.txt_photo_count);
            TextView mTxtCreateData = findViewById(R.id.txt_create_data);
            TextView mTxtContinuousSign = findViewById(R.id.txt_continuous_sign);
            TextView mTxtMostSign = findViewById(R.id.txt_most_sign);

            mTxtRemind.setText(thinkData.getFamous());
            mTxtType.setText(thinkData.getTotal());
            mTxtSumCount.setText(thinkData.getTotal_chr());
            mTxtPhotoCount.setText(thinkData.getImg_count());
            mTxtCreateData.setText(thinkData.getFirst_day());
            mTxtContinuousSign.setText(thinkData.getCurr_lx_count());
            mTxtMostSign.setText(thinkData.getMax_lx_count());
        } else {
            mImgDeleteRike.setVisibility(View.GONE);
            mGroupRike.setVisibility(View.GONE);
        }
        if (focusData != null) {
            // Focus lists and totals are filled only when tomato data is present.
            focusWeekAdapter.setList(focusData.getNext());
            focusAdapter.setList(focusData.getList());
            TextView mTxtSumTNum = findViewById(R.id.txt_sum_t_num);
            TextView mTxtSumLeave = findViewById(R.id.txt_sum_leave);
            TextView mTxtSumSleep = findViewById(R.id.txt_sum_sleep);
            TextView mTxtTodyTNum = findViewById(R.id.txt_today_t_num);
            TextView mTxtTodyTomato = findViewById(R.id.txt_today_tomato);
            TextView mTxtTodyEvent = findViewById(R.id.txt_today_event);
            mTxtSumTNum.setText(focusData.getTotal().getEvent());
            mTxtSumLeave.setText(focusData.getTotal().getLeave());
            mTxtSumSleep.setText(focusData.getTotal().getSleep());
            mTxtTodyTNum.setText(focusData.getToday().getEvent());
            mTxtTodyTomato.setText(focusData.getToday().getTomato_count());
            mTxtTodyEvent.setText(focusData.getToday().getEvent_count());
        } else {
            mImgDeleteFocus.setVisibility(View.GONE);
            mGroupFocus.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    public void showShortPoster(ShortCTDataModel data) {
        // Kept only for the capture step, which passes it to SendPosterActivity.
        ctData = data;
    }

    /**
     * Examples: 0 → "-", -1 → "-", 12 → "12".
     */
    public final String formatCount(int count) {
        if (count <= 0)
            return "-";
        return "" + count;
    }

    /**
     * Null gives null and an empty list gives a new empty list; otherwise each element is cloned
     * so the adapter and the saved list hold separate objects.
     */
    public final List<PosterCTModel> copyCtList(List<PosterCTModel> list) {
        if (list == null)
            return null;
        List<PosterCTModel> ctList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ctList.add(list.get(i).clone());
        }
        return ctList;
    }

    @OnClick({R.id.btn_capture, R.id.btn_reset, R.id.img_delete_rike, R.id.img_delete_focus})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_capture:
                // Hiding the row and section delete icons changes layout, and the next global
                // layout pass sees capturing = true and takes the image without them.
                ctAdapter.checkVisible = false;
                ctAdapter.notifyDataSetChanged();
                capturing = true;
                mImgDeleteRike.setVisibility(View.GONE);
                mImgDeleteFocus.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                // A fresh clone is handed to the adapter each time, so ctList itself stays intact
                // for later resets.
                ctAdapter.setList(copyCtList(ctList));
                if (thinkData != null) {
                    mImgDeleteRike.setVisibility(View.VISIBLE);
                    mGroupRike.setVisibility(View.VISIBLE);
                }
                if (focusData != null) {
                    mImgDeleteFocus.setVisibility(View.VISIBLE);
                    mGroupFocus.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_delete_rike:
                // Deleting a section hides both its content group and its delete icon; only reset
                // shows them again.
                mImgDeleteRike.setVisibility(View.GONE);
                mGroupRike.setVisibility(View.GONE);
                break;
            case R.id.img_delete_focus:
                mImgDeleteFocus.setVisibility(View.GONE);
                mGroupFocus.setVisibility(View.GONE);
                break;
        }
    }
}
