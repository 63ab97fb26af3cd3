/*
 * Builds the "关联微信" screen. The screen is a RecyclerView whose WxNoticeSettingAdapter lists three
 * ManualModel steps, with two header views above them. The first header is an intro banner. The
 * second is a guide step with a tappable phrase that saves a QR-code bitmap to the photo album.
 * initView2 does all of this and needs mRecycler already bound, which the matching ViewBinding
 * class does. getLayoutId names the layout those bindings come from.
 */
package com.rallarex.todolist.ui.setting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;
import com.rallarex.todolist.ui.setting.adapter.WxNoticeSettingAdapter;

import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc 关联微信页面
 */
public class WxNoticeSettingActivity extends BaseActivity {

    @BindView(R.id.recycler_wx_notice_setting)
    public RecyclerView mRecycler;
    public WxNoticeSettingAdapter wxNoticeAdapter;
    public List<ManualModel> manualList;
    /**
     * Parallel to the image arrays by index. The loop in initView2 runs once per image array
     * (three times), so these arrays need at least three entries.
     */
    public String[] manualTitles = {"在微信中收到事件提醒","像聊天一样创建事件","转发消息创建事件"};
    public String[] manualDescs = {"关注公众号后，公众号会推送1TodoS中的所有事件提醒。","在公众号中发送文字、语音或图片，都可以快速创建事件。","在微信中添加“1TodoS小助手”，即可通过转发消息创建事件。"};
    /**
     * Each array holds the images of one step, in display order. Each array has one entry here.
     */
    public Integer[] firstImageIds = {R.drawable.ic_wx_notices_pic2_1};
    public Integer[] secondImageIds = {R.drawable.ic_wx_notices_pic3_1};
    public Integer[] thirdImageIds = {R.drawable.ic_wx_notices_pic4_1};
    @Override
    public void initView2() {
        // tvTitle comes from the base class and is guarded because it can be null.
        if (tvTitle != null) {
            tvTitle.setText("关联微信");
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        wxNoticeAdapter = new WxNoticeSettingAdapter();
        mRecycler.setAdapter(wxNoticeAdapter);

        manualList = new ArrayList<>();
        List<Integer[]> imgIds = new ArrayList<>();
        imgIds.add(firstImageIds);
        imgIds.add(secondImageIds);
        imgIds.add(thirdImageIds);
        // Copies each Integer[] into a List, because ManualModel takes its image ids as a
        // List<Integer>.
        for(int i=0;i<imgIds.size();i++){
            ManualModel manualModel = new ManualModel();
            manualModel.setManualTitle(manualTitles[i]);
            manualModel.setManualDesc(manualDescs[i]);
            List<Integer> subImgIds = new ArrayList<>();
            for(int j=0;j<imgIds.get(i).length;j++){
                subImgIds.add(imgIds.get(i)[j]);
            }
            manualModel.setImgIds(subImgIds);
            manualList.add(manualModel);
        }

        wxNoticeAdapter.setList(manualList);

        View topView = LayoutInflater.from(this).inflate(R.layout.view_wx_notice_setting_recycler_top, null);
        TextView tvTopTitle = topView.findViewById(R.id.txt_top_title);
        TextView tvTopDesc = topView.findViewById(R.id.txt_top_desc);
        tvTopTitle.setText("微信中轻松创建事件并获得提醒");
        tvTopDesc.setText("在微信中关注“示例”公众号，即可像聊天一样，快速创建事件；微信公众号还会推送1TodoS中的所有事件提醒，让你不错过任何事件！");
        // An index of -1 appends the header. The intro banner therefore comes first and the guide
        // step added later sits below it, with both above the list rows.
        wxNoticeAdapter.addHeaderView(topView, -1, RecyclerView.VERTICAL);

        View bottomView = LayoutInflater.from(this).inflate(R.layout.view_item_guide_step, null);
        // INVISIBLE hides the arrow but keeps its space, so the row layout does not shift.
        bottomView.findViewById(R.id.img_right).setVisibility(View.INVISIBLE);
        TextView txtGuideStepSort = bottomView.findViewById(R.id.txt_guide_step_sort);
        TextView txtGuideStepTips = bottomView.findViewById(R.id.txt_guide_setp_tips);
        TextView txtSelectQrCodeAlum = bottomView.findViewById(R.id.txt_select_qr_code_alum);
        txtGuideStepSort.setText("1");
        txtGuideStepTips.setText("关注“示例”微信公众号");
        // Shows the link in a fixed blue with no underline or shadow instead of the default link
        // style.
        ClickableSpan imgSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#546FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                Drawable drawable = getDrawable(R.drawable.icon_aliwx_code);
                // The cast requires icon_aliwx_code to be a bitmap drawable; any other drawable
                // type makes this throw ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                AppHelper.saveBitmapToAlbum(WxNoticeSettingActivity.this,  bitmap);
            }
        };
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("方法一：点击下载二维码图片");
        // "方法一：" is 4 characters, so span 4 to 13 covers exactly "点击下载二维码图片". The span is set
        // before the append, and its end is exclusive, so the appended sentences stay plain text.
        spannableStringBuilder.setSpan(imgSpan,4,spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("，打开微信-扫一扫并关注该公众号；\n" + "方法二：在微信搜索界面选择公众号，搜索“示例”并关注。");
        txtSelectQrCodeAlum.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpan and
        // the save never runs.
        txtSelectQrCodeAlum.setMovementMethod(LinkMovementMethod.getInstance());

        wxNoticeAdapter.addHeaderView(bottomView,-1,RecyclerView.VERTICAL);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_wx_notice_setting;
    }
}
