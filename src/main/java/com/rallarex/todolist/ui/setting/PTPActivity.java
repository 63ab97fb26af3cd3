/*
 * Drives the referral-earnings screen: on setup it requests the user's share statistics through
 * the presenter, and showPtp later draws the returned totals, today's figures and commission rate
 * as styled text. Four buttons route through onClick to a share-target sheet, a purchase input
 * dialog, a QR-code dialog or PosterActivity, depending on the button and on the stored agency
 * type. The remark field is shared state: when non-empty it is appended to the next WeChat or
 * poster link and then cleared. initView2 dereferences presenter, so it depends on initPresenter
 * having run, and the dialogs it builds are reused by every later onClick.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.dialog.ShareActionSheetDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.QrCodeDialog;
import app.view.PtpView;
import app.presenter.PtpCallback;
import app.presenter.PtpPresenter;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ptp.PTPModel;

import java.util.Objects;

/**
 * 推广赚钱页面
 */
public class PTPActivity extends RxBaseActivity<PtpPresenter> implements PtpView {

    /**
     * Built once in initView2. Its first two actions call shareToWeChat with false and true. The
     * third shares the same link and thumbnail through CommonUtils.shareWeComLinkWithBitmap.
     */
    public ShareActionSheetDialog chooseDialog;
    /**
     * Created on the first QR-button tap and reused for every later tap.
     */
    public QrCodeDialog shareDialog;
    /**
     * Records which share button was pressed last: true for R.id.button, false for
     * R.id.button_share_friend. It is set before either dialog or the poster opens.
     */
    public boolean isFriendShare = true;
    @BindView(R.id.txt_rebate)
    public TextView mTxtRebate;
    @BindView(R.id.txt_total_money_num)
    public TextView mTxtTotalMoneyNum;
    @BindView(R.id.txt_today_content)
    public TextView mTxtTodayContent;
    @BindView(R.id.txt_tgyq_desc)
    public TextView mTxtTgyqDesc;
    @BindView(R.id.group_bottom)
    public ConstraintLayout mGroupBottom;
    /**
     * Shown in place of the share flow when the agency type is 3. Its item clicks go to a
     * PTPActivityHolder that holds this activity.
     */
    public InputDialog buyDialog;
    /**
     * Extra text for the next generated link; while it equals "" no remark parameter is added.
     * shareToWeChat and openPoster clear it after one use.
     */
    public String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_money;
    }

    @Override
    public void initView2() {

        if (tvTitle != null) {
            tvTitle.setText("推广赚钱");
        }
        // Starts the statistics request, whose reply is handled by PtpCallback with the presenter.
        // showPtp is the view method that draws a PTPModel.
        presenter.subscribe(presenter.api.getMyShare(), new PtpCallback(presenter));
        // Agency type 1 gets the fixed rule text, and the bottom group is set to GONE, so it also
        // gives up its layout space.
        if (AppPrefs.getUserAgencyType() == 1) {
            mTxtTgyqDesc.setText("推广大使活动规则\n" +
                    "1.邀请对象仅限未注册的新用户；\n" +
                    "2.新用户通过邀请链接注册并成为会员；\n" +
                    "3.扣除交易手续费之后按照比例分配佣金；\n" +
                    "4.在参与活动过程中，如发现违规行为（违规行为包括但不限于恶意批量注册、无效手机号、虚假信息等）将封停账号，并撤销获得的相关佣金。");
            mGroupBottom.setVisibility(View.GONE);
        }

        //初始化分享选择
        chooseDialog = new ShareActionSheetDialog(this);
        chooseDialog.setOnChooseItemClickListener(new ShareActionSheetDialog.ActionSheetListener() {
            @Override
            public void onFirstAction() {
                shareToWeChat(PTPActivity.this, false);
            }

            @Override
            public void onSecondAction() {
                shareToWeChat(PTPActivity.this, true);
            }

            @Override
            public void onThirdAction() {
                // This action builds its link without remark, so a pending remark survives it and
                // goes into the next WeChat or poster link.
                BaseActivity activity = PTPActivity.this;
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_logo);
                CommonUtils.shareWeComLinkWithBitmap(
                        activity, "为你推荐一款超好用的清单神器——1TodoS", "专注事件计划，重塑时间管理，做时间效能管理的强者，高效率，慢生活",
                        "http://app.example/web/#/agent?token=" + AppPrefs.getUserShareToken(), thumb);
            }
        });

        buyDialog = new InputDialog(this);
        buyDialog.setOnDialogItemClickListener(new PTPActivityHolder(this));
    }

    /**
     * Shares the agent link through WeChat, with isWeChatFriends passed on unchanged. A non-empty remark is
     * appended and then cleared, so it reaches exactly one share. Example: token "abc" and remark
     * "x" end in "token=abc&remark=x", and the next call ends in "token=abc".
     */
    public static void shareToWeChat(PTPActivity act, boolean isWeChatFriends) {

        Bitmap thumb = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_share_logo);
        String wxSite = "http://app.example/web/#/agent?token=" + AppPrefs.getUserShareToken();
        if (!act.remark.equals("")) {
            wxSite = "http://app.example/web/#/agent?token=" + AppPrefs.getUserShareToken() + "&remark=" + act.remark;
            act.remark = "";
        }

        CommonUtils.shareWebpageToWeChat(
                act, "为你推荐一款超好用的清单神器——1TodoS", "专注事件计划，重塑时间管理，做时间效能管理的强者，高效率，慢生活", wxSite, isWeChatFriends, thumb);

    }


    /**
     * 通过组件创建Presenter
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new PtpPresenter(todoApi);
    }

    /**
     * Opens PosterActivity with shareType 1 and a full share link, using up remark the same way
     * shareToWeChat does. The poster button below differs: it sends shareType 2 with an empty link
     * and leaves remark alone.
     */
    public final void openPoster() {
        String wxSite = "http://app.example/web/#/agent?token=" + AppPrefs.getUserShareToken();
        if (!remark.equals("")) {
            wxSite = "http://app.example/web/#/agent?token=" + AppPrefs.getUserShareToken() + "&remark=" + remark;
            remark = "";
        }
        Intent intent = new Intent(PTPActivity.this, PosterActivity.class);
        intent.putExtra("shareLink", wxSite);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    @OnClick({R.id.button, R.id.button_share_friend, R.id.button_poster, R.id.button_dialog})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_poster: //生成海报分享

                // No link is passed here and remark is not read, so any pending remark is kept for
                // a later share.
                Intent intent = new Intent(PTPActivity.this, PosterActivity.class);
                intent.putExtra("shareLink", "");
                intent.putExtra("shareType", 2);
                startActivity(intent);

                break;
            case R.id.button_dialog: //分享二维码弹框


                if (shareDialog == null) {
                    shareDialog = new QrCodeDialog(this);
                }
                shareDialog.show();

                break;

            case R.id.button_share_friend: //分享给好友
                // Both share buttons check for agency type 3 first. Those users get buyDialog;
                // everyone else goes straight to the poster (this button) or to the share sheet
                // (R.id.button).
                isFriendShare = false;
                if (AppPrefs.getUserAgencyType() == 3) {
                    buyDialog.show();
                } else {
                    openPoster();
                }

                break;

            case R.id.button: //选择分享至好友/朋友圈

                isFriendShare = true;
                if (AppPrefs.getUserAgencyType() == 3) {

                    buyDialog.show();
                } else {
                    chooseDialog.show();
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void showPtp(PTPModel ptpModel) {


        String total = ptpModel.getMoney_total();

        SpannableStringBuilder builder = new SpannableStringBuilder(total);

        // With INCLUSIVE_EXCLUSIVE the span's end stays at total.length(), so the unit appended
        // next does not take on the 28dp bold style.
        builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 28), false), 0, total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        builder.append("元");
        builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 12), false), total.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#AC8956")), total.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.NORMAL), total.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTxtTotalMoneyNum.setText(builder);

        String today = ptpModel.getMoney_today();
        String todayPeople = ptpModel.getInvite_today_num();

        SpannableStringBuilder todayBuilder = new SpannableStringBuilder("今日收益");
        todayBuilder.append(today);
        // Index 4 is the length of the four-character prefix, so these spans cover only the
        // amount. For example, a today value of "3" is spanned from 4 to 5.
        todayBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16), false), 4, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        todayBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#633E1C")), 4, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        todayBuilder.setSpan(new StyleSpan(Typeface.BOLD), 4, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        todayBuilder.append("元，今日邀请");

        // Marks where the invite count begins, so its spans skip the separator text just appended.
        int start = todayBuilder.length();

        todayBuilder.append(todayPeople);

        todayBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16), false), start, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        todayBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#633E1C")), start, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        todayBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, todayBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        todayBuilder.append("人");

        mTxtTodayContent.setText(todayBuilder);

        String token = ptpModel.getToken();

        // Saves the model's token each time statistics arrive, overwriting any earlier value under
        // this key.
        AppPrefs.defaultStore.encode("user_token_BYPTP", token);

        String rebateStr = ptpModel.getRebate_str();

        // Only an exact "0" selects the no-rights message. Any other value, such as "15", is shown
        // as "(当前佣金比例15%)".
        if (rebateStr.equals("0")) {
            mTxtRebate.setText("(当前没有权益)");
        } else {
            mTxtRebate.setText("(当前佣金比例" + rebateStr + "%)");
        }

    }
}
