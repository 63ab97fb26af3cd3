/*
 * Shows a single-choice list, built from options that the caller passes in the launching intent.
 * start packs a title, a numeric type and the option list into the intent and launches the screen
 * for request code 100. initView2 unpacks them, gives the type to the adapter and hands the list
 * over. onDestroy stops the sound held in the static CommonUtils.ringtone, so playback does not
 * continue after the screen closes.
 */
package com.rallarex.todolist.ui.setting;

import app.common.HomeTitleHelper;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PersonalizationSingleSelectedModel;
import com.rallarex.todolist.ui.setting.adapter.PersonalizationSingleSelectedAdapter;
import com.rallarex.todolist.widget.HomeTitleLayout;

import java.util.ArrayList;

public class PersonalizationSingleSelectedActivity extends BaseActivity {

    @BindView(R.id.home_title_layout)
    public HomeTitleLayout homeTitleLayout;
    @BindView(R.id.recycles)
    public RecyclerView recyclerView;

    /**
     * The options are sent as parcelables, so this screen works on copies, not on the caller's
     * list objects. PersonalizationActivity rereads the stored choice in onResume instead of
     * reading these objects back.
     */
    public static void start(Activity activity, String title, int type, ArrayList<PersonalizationSingleSelectedModel> list) {
        Intent intent = new Intent(activity, PersonalizationSingleSelectedActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_type", type);
        intent.putParcelableArrayListExtra("key_list", list);
        activity.startActivityForResult(intent, 100);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_personalization_single_selected;
    }

    @Override
    public void initView2() {

        String title = getIntent().getStringExtra("key_title");
        homeTitleLayout.setTitle(title);

        // Defaults to -1 when the extra is missing. The adapter receives whatever value arrives.
        int type = getIntent().getIntExtra("key_type", -1);
        PersonalizationSingleSelectedAdapter personalizationSingleSelectedAdapter = new PersonalizationSingleSelectedAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(PersonalizationSingleSelectedActivity.this));
        recyclerView.setAdapter(personalizationSingleSelectedAdapter);

        // getParcelableArrayListExtra returns null if the extra is absent, and that null goes to
        // setList unchanged.
        ArrayList<PersonalizationSingleSelectedModel> list = getIntent().getParcelableArrayListExtra("key_list");
        personalizationSingleSelectedAdapter.setList(list);

        homeTitleLayout.setOnHomeTitleClickListener(new HomeTitleLayout.OnHomeTitleClickListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onLeft2IconClicked(ImageView imageView) {

            }

            @Override
            public void onRightClicked() {

            }

            @Override
            public void onROneClicked() {

            }

            @Override
            public void onRight3Clicked() {
                HomeTitleHelper.bindListener(this);
            }

            @Override
            public void onActivityClicked() {

            }

            @Override
            public void onZeroIconClicked() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The ringtone is a static shared field and may never have been set, hence the null check.
        if(CommonUtils.ringtone != null) {
            CommonUtils.ringtone.stop();
        }
    }
}
