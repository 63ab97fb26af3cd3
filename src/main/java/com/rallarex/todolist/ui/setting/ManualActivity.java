/*
 * Shows a usage manual as a list below a header, where each entry pairs one text tip with a group
 * of drawable images. initView2 sets up the list and collects the image arrays in section order.
 * It then walks the tip texts and builds one ManualModel per index from the text and the image
 * group with the same index. One entry is shown only when a stored preference allows it, and the
 * finished list goes to the adapter in a single call.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppPrefs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ManualModel;
import com.rallarex.todolist.ui.setting.adapter.ManualAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManualActivity extends BaseActivity {


    @BindView(R.id.manual_recycler)
    public RecyclerView mRecycler;

    public View headerView;
    /**
     * Entry i here is paired with image array i, so the thirteen texts need the thirteen section
     * arrays below in the same order.
     */
    public String[] manualTitles = new String[]{
            "新建事件、新建清单、新建项目。(分类视图下首页可新建事件，在首页-计划中可看到新建图标)",
            "左滑对项目/清单进行共享、编辑、删除便捷操作，右滑可复制清单",
            "长按项目/清单/事件/子事项可拖动顺序",
            "共享项目/清单",
            "在事件详情里点击分享单个事件，可查看加入的人员是否已完成此事件",
            "将事件添加到日历。在事件详情内点击“添加到日历”，为事件设置相关内容，即可添加到日历之中",
            "点击设置-推广赚钱，通过分享带有专属二维码的海报或链接，邀请好友赚收益",
            "用户可以通过手机号将会员赠送给他人，也可以使用兑换码兑换会员",
            "首页在分类视图模式下，用户可根据需要将清单设置为展示在首页",
            "清单自定义背景图片或颜色",
            "收件箱可快速整理众多繁杂事件，便捷高效",
            "设置了位置的事件，可在“附近”查看在当前位置附近需要做的事",
            "想下载1TodoS PC版？可在官网www.vendor.example下载安装，也可在官网下载其他更多软件",};
    /**
     * Each section array holds the drawable ids shown under the tip with the same index; groups
     * hold one to three images.
     */
    public Integer[] imageIdsSection0 = new Integer[]{R.drawable.ic_manual_pic1};
    public Integer[] imageIdsSection1 = new Integer[]{R.drawable.ic_manual_pic2_1, R.drawable.ic_manual_pic2_2, R.drawable.ic_manual_pic2_3};
    public Integer[] imageIdsSection2 = new Integer[]{R.drawable.ic_manual_pic3_1, R.drawable.ic_manual_pic3_2, R.drawable.ic_manual_pic3_3};
    public Integer[] imageIdsSection3 = new Integer[]{R.drawable.ic_manual_pic4_1, R.drawable.ic_manual_pic4_2};
    public Integer[] imageIdsSection4 = new Integer[]{R.drawable.ic_manual_pic5_1, R.drawable.ic_manual_pic5_2, R.drawable.ic_manual_pic5_3};
    public Integer[] imageIdsSection5 = new Integer[]{R.drawable.ic_manual_pic6_1, R.drawable.ic_manual_pic6_2};
    public Integer[] imageIdsSection6 = new Integer[]{R.drawable.ic_manual_pic7_1, R.drawable.ic_manual_pic7_2};
    public Integer[] imageIdsSection7 = new Integer[]{R.drawable.ic_manual_pic8_1, R.drawable.ic_manual_pic8_2};
    public Integer[] imageIdsSection8 = new Integer[]{R.drawable.ic_manual_pic9_1};
    public Integer[] imageIdsSection9 = new Integer[]{R.drawable.ic_manual_pic10_1};
    public Integer[] imageIdsSection10 = new Integer[]{R.drawable.ic_manual_pic11_1};
    public Integer[] imageIdsSection11 = new Integer[]{R.drawable.ic_manual_pic12_1};
    public Integer[] imageIdsSection12 = new Integer[]{R.drawable.ic_manual_pic13_1,R.drawable.ic_manual_pic13_2};
    public ManualAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual;
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("使用手册");
        }
        // Inflated without a parent and added as the adapter's header, so it sits above every
        // manual entry.
        headerView = getLayoutInflater().inflate(R.layout.head_manual, null);
        adapter = new ManualAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // Adding the arrays in section order makes images.get(i) match manualTitles[i]; a title
        // with no matching group would make images.get(i) throw.
        List<Integer[]> images = new ArrayList<>();
        images.add(imageIdsSection0);
        images.add(imageIdsSection1);
        images.add(imageIdsSection2);
        images.add(imageIdsSection3);
        images.add(imageIdsSection4);
        images.add(imageIdsSection5);
        images.add(imageIdsSection6);
        images.add(imageIdsSection7);
        images.add(imageIdsSection8);
        images.add(imageIdsSection9);
        images.add(imageIdsSection10);
        images.add(imageIdsSection11);
        images.add(imageIdsSection12);
        List<ManualModel> manualModels = new ArrayList<>();
        for (int i = 0; i < manualTitles.length; i++) {
            ManualModel manualModel = new ManualModel();
            manualModel.setManualTitle(manualTitles[i]);
            // The Integer array is copied element by element into a new list for the model.
            ArrayList<Integer> imgIds = new ArrayList<>();
            for (int j = 0; j < images.get(i).length; j++) {
                imgIds.add(images.get(i)[j]);
            }
            manualModel.setImgIds(imgIds);
            // 第 7 项仅在开启推广时展示
            if (i == 6) {
                if (AppPrefs.isShowShareStatus()) {
                    manualModels.add(manualModel);
                }
            } else {
                manualModels.add(manualModel);
            }
        }
        adapter.setList(manualModels);
    }
}
