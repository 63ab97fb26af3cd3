/*
 * Shows the home grid of shortcut tiles and a seven-column timeline of today's planned tasks, and
 * opens the matching screen when a tile is tapped. When the view is created it builds database
 * queries as LiveData and attaches observer classes that each receive this fragment, which is why
 * its fields are public: the observers read and fill them. nextDayTime and nextWeekdayName keep
 * their own counters, so each call moves one day further along.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.home.callbacks.HomeGridBackgroundObserver;
import app.home.callbacks.HomeGridTaskCountObserver;
import app.home.callbacks.FinishedTaskCountObserver;
import app.home.callbacks.TaskCountObserver;
import app.home.callbacks.TimelineObserver;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.widget.HomeTouchView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class HomeGridFragment extends Fragment implements View.OnClickListener {

    public RecyclerView gridView;
    public ArrayList<PlannedModel> plannedItems;
    public HomeTimeLineAdapter timeLineAdapter;

    public LiveData<ListingData> listingData;
    public LiveData<TaskNumModel> markTaskNum,nearbyTaskNum,listingTaskNum;
    public DBSelectTool dbSelectTool;

    /**
     * Shared counters for nextDayTime and nextWeekdayName; the weekday counter starts one day
     * ahead.
     */
    public int dayOffset=0;
    public int weekdayOffset=1;

    /**
     * Each call returns the start of a day and advances dayOffset. The first call gives today. The
     * third call (dayOffset 2) gives the start of the day after tomorrow. From the eighth call on, the
     * offset is 0, so it returns today again. The counter is not reset here.
     */
    public final Long nextDayTime(){
        long offset;
        if(dayOffset<7){
            offset=dayOffset;
        }else{
            offset=0;
        }
        dayOffset++;
        return DateUtils.getInstance().getDaysLaterMillis((int) offset);
    }

    public final String nextWeekdayName(){
        // Create date format object
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.getDefault());
        long offset;
        // Calls one to six give offsets 1 to 6, from tomorrow to six days ahead; from the seventh
        // call on the offset is 0. If today is Monday, the first call gives Tuesday, the sixth
        // Sunday and every later call Monday.
        if(weekdayOffset<7){
            offset=weekdayOffset;
        }else{
            offset=0;
        }
        weekdayOffset++;
        // Convert date to string
        return dateFormat.format(DateUtils.getInstance().getDaysLaterMillis((int) offset));
    }

    @Override
    public void onClick (View v) {
        // Taps that AppUtils.isClickAllowed rejects do nothing, with no vibration and no
        // navigation.
        if(!AppUtils.isClickAllowed())return;
        CommonUtils.vibrate(getContext(),45L);
        switch (v.getId()){

            case R.id.Grid_Inbox:
                // The inbox group is built only while it is null, using the background known at
                // that moment; later taps reuse the same object.
                if(inboxGroup==null){
                    inboxGroup=new GroupItem(AppPrefs.getInboxListingId(),getString(R.string.inbox),"",0,null,true);
                    inboxGroup.setBackground(groupBackground);
                }
                InboxActivity.openInbox(getActivity(),inboxGroup,0);
                break;
            case R.id.Grid_Finished:
                // The Finished and Finished_Task tiles open the same activity and differ only in
                // the mode argument, 0 or 1.
                FinishedActivity.launch(getContext(),0);
                break;
            case R.id.Grid_Planned:
                PlannedActivity.startPlanned(getContext(), 0, 1, null);
                break;
             case R.id.Grid_Nearby:
                HomeActivity parent=(HomeActivity) getActivity();
                // Nearby opens only while the fragment is attached to a host activity.
                if(parent!=null) {
                    startActivity(new Intent(getContext(), NearbyActivity.class));
                }
                break;
            case R.id.Grid_Pro:
                startActivity(new Intent(getContext(), ProActivity.class));
                break;
            case R.id.Grid_Label:
                startActivity(new Intent(getContext(), LabelActivity.class));
                break;
            case R.id.Grid_ShareToMe:
                // Without a network connection a centred toast is shown instead of opening the
                // share screen.
                if(AppUtils.isNetworkAvailable(getContext())) {
                    startActivity(new Intent(getContext(), ShareWithMeActivity.class));
                }else{
                    CommonUtils.showCenteredToast(getString(R.string.network_unavailable));
                }
                break;
            case R.id.Grid_Finished_Task:
                FinishedActivity.launch(getContext(),1);
                break;
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_grid, container, false);
    }

    public GroupItem inboxGroup;
    public String groupBackground;

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ConstraintLayout gridLayout =view.findViewById(R.id.gridLayout);

        gridView =view.findViewById(R.id.planned_gridView);
        // Seven columns give one row per week, matching the seven-step day counters.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        plannedItems=new ArrayList<>();

        dbSelectTool=new DBSelectTool(getContext());
        markTaskNum =dbSelectTool.getTaskNumByMark();
        nearbyTaskNum=dbSelectTool.getTaskNumByNearby();
        dbSelectTool.getHomeGridListing();
        // The listing and its task count are both looked up by the inbox listing id read from
        // AppPrefs once, at view creation.
        listingData=dbSelectTool.selectListingById(AppPrefs.getInboxListingId());
        listingTaskNum=dbSelectTool.getTaskNumByListingId(AppPrefs.getInboxListingId());


        FragmentActivity mActivity = getActivity();
        // These observers follow the view's lifecycle and are removed when the view is
        // destroyed.
        if(mActivity!=null) {
            listingTaskNum.observe(getViewLifecycleOwner(),new HomeGridTaskCountObserver(this));
            markTaskNum.observe(getViewLifecycleOwner(), new FinishedTaskCountObserver(this));
            nearbyTaskNum.observe(getViewLifecycleOwner(), new TaskCountObserver(this));

        }

        String day=DateUtils.getInstance().getTodayDate();
        // The date string is taken once, so the planned query stays on the day the view was
        // created until the view is rebuilt.
        LiveData taskListByPlanned = dbSelectTool.getTaskListByPlanned(day);
        FragmentActivity plannedOwner = getActivity();
        // Throws NullPointerException if the fragment has no host activity, before the timeline
        // observer is attached.
        Objects.requireNonNull(plannedOwner);
        taskListByPlanned.observe(getViewLifecycleOwner(), new TimelineObserver(this));

        FragmentActivity listingOwner = getActivity();
        // Same attachment check before the inbox background observer is attached.
        Objects.requireNonNull(listingOwner);
        listingData.observe(getViewLifecycleOwner(), new HomeGridBackgroundObserver(this));


        // The three tiles kept in fields stay reachable after this method returns; the other tiles
        // are held only in locals.
        inboxView =view.findViewById(R.id.Grid_Inbox);
        finishedView =view.findViewById(R.id.Grid_Finished);
        nearbyView =view.findViewById(R.id.Grid_Nearby);
        TextView plannedView =view.findViewById(R.id.Grid_Planned);
        HomeTouchView proMore =view.findViewById(R.id.Grid_Pro);
        HomeTouchView labelView =view.findViewById(R.id.Grid_Label);
        HomeTouchView shareView =view.findViewById(R.id.Grid_ShareToMe);
        HomeTouchView finishedTaskView =view.findViewById(R.id.Grid_Finished_Task);

        // Every tile shares this fragment as its listener, and onClick tells them apart by view
        // id.
        inboxView.setOnClickListener(this);
        proMore.setOnClickListener(this);
        labelView.setOnClickListener(this);

        plannedView.setOnClickListener(this);
        nearbyView.setOnClickListener(this);
        finishedView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        finishedTaskView.setOnClickListener(this);
    }

    public HomeTouchView finishedView;
    public HomeTouchView inboxView;
    public HomeTouchView nearbyView;
}
