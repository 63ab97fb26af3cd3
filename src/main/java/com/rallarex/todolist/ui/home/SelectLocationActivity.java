/*
 * Lets the user pick a location, showing the device's current place and saved search history and
 * switching the list to search results while the user types. initView2 asks for location
 * permissions, loads the history into the adapter and attaches the search text watcher. Once
 * coarse location is granted, onPermissionGranted registers a LocationHelper and starts the
 * location client cached on the application; its callback fills the current-place row, centerPoint
 * and city. showAddress switches the list to filtered search results and hides the history rows,
 * and the back button restores history mode. Tapping the current place returns its text and
 * coordinates to the caller.
 */
package com.rallarex.todolist.ui.home;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.view.AddressView;
import app.location.LocationManager;
import app.presenter.RetrofitProvider;
import app.ui.listener.LocationHelper;
import app.ui.listener.LocationPoiClickListener;
import app.ui.listener.SelectLocationSearchWatcher;
import app.util.AppPrefs;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AddressModel;
import com.rallarex.todolist.model.PoisBean;
import com.rallarex.todolist.ui.home.adapter.LocationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectLocationActivity extends RxBaseActivity<RetrofitProvider> implements
        AddressView, PermissionCallback {

    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.et_location)
    public EditText etLocation;
    @BindView(R.id.tv_cur_location)
    public TextView tvCurLocation;
    @BindView(R.id.tv_cur_location_content)
    public TextView tvCurLocationContent;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.location_rv)
    public RecyclerView locationRv;
    public LocationAdapter adapter;
    public PermissionHelper permissionHelper;
    public LocationManager locationClient;
    public LocationHelper locationListener;
    /**
     * Search history loaded from preferences in initView2; the same list object is handed to the
     * adapter and reused by the back button.
     */
    public ArrayList<PoisBean> historyPois;
    /**
     * Longitude and latitude joined as "lng,lat", so 116.4 and 39.9 give "116.4,39.9"; it stays
     * null until the first location callback.
     */
    public String centerPoint;
    public String city;
    /**
     * Starts true and is overwritten by every location callback.
     */
    public boolean inChina = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView2() {
        historyPois = new ArrayList<>();
        tvCurLocationContent.setHint(getString(R.string.findLocation));
        permissionHelper = new PermissionHelper(this, this);
        // Both fine and coarse location are requested, but only the coarse grant starts location
        // in onPermissionGranted.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
        etLocation.addTextChangedListener(new SelectLocationSearchWatcher(this));
        // Any failure while reading saved history is swallowed, which leaves the history list
        // empty.
        try {
            ArrayList<PoisBean> localHistoryPois = AppPrefs.getLocationSearchHistory();
            if (localHistoryPois != null && localHistoryPois.size() > 0) {
                historyPois.addAll(localHistoryPois);
            }
        } catch (Exception e) {
        }
        locationRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // On first run the adapter is null, so the list gets a new adapter bound to historyPois;
        // otherwise the existing adapter is only refreshed.
        if (adapter == null) {
            adapter = new LocationAdapter();
            locationRv.setAdapter(adapter);
            adapter.setList(historyPois);
        } else adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new LocationPoiClickListener(this));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws NullPointerException at once if no app component has been set; the built
        // component is not kept, and the presenter is created directly.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        builder.build();
        presenter = new RetrofitProvider();
    }

    @Override
    public void onPermissionGranted(String permission) {
        // Only the coarse location grant triggers location; other permission grants reaching this
        // method are ignored.
        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            etLocation.requestFocus();
            locationListener = new LocationHelper(new LocationHelper.LocationCallback() {
                @Override
                public void onFailure() {
                    // On failure the row shows the "locationing" text, which the click handler
                    // refuses to return as a place.
                    tvCurLocationContent.setText(getString(R.string.locationing));
                }

                @Override
                public void onLocation(BDLocation location) {
                    // 1: the location lies in China
                    inChina = (location.getLocationWhere() == 1);
                    centerPoint = location.getLongitude() + "," + location.getLatitude();
                    location.getCountryCode();
                    // The display text is chosen in order: region name, else the first POI with a
                    // non-empty name, else the location description. A region with an empty name
                    // leaves the row unchanged and does not fall through to the POIs. Example: no
                    // region and POIs ["", "Park"] shows "Park".
                    PoiRegion poiRegion = location.getPoiRegion();
                    if (poiRegion != null) {
                        String region = poiRegion.getName();
                        if (!TextUtils.isEmpty(region))
                            tvCurLocationContent.setText(region);
                    } else {
                        List<Poi> poiList = location.getPoiList();
                        if (poiList != null && poiList.size() > 0) {
                            for (Poi poi : poiList) {
                                String name = poi.getName();
                                if (!TextUtils.isEmpty(poi.getName())) {
                                    tvCurLocationContent.setText(name);
                                    break;
                                }
                            }
                        } else {
                            String locDescribe = location.getLocationDescribe();
                            if (!TextUtils.isEmpty(locDescribe)) {
                                tvCurLocationContent.setText(locDescribe);
                            }
                        }
                    }
                    city = location.getCity();
                }
            });
            // The client is the one cached on the application object, not one owned by this
            // screen.
            locationClient = ((MyApplication) getApplication()).cacheManager;
            if (locationListener != null) {
                // The listener is registered on the static LocationManager.locationClient, while
                // start and stop go through the cached instance.
                LocationManager.locationClient.registerLocationListener(locationListener);
            }
            locationClient.startLocation();
        }
    }


    @Override
    public void showAddress(AddressModel addressModel) {
        // Results are used only when the status equals "1"; any other status leaves the list as it
        // is.
        if (addressModel == null) return;
        if (TextUtils.equals(addressModel.getStatus(), "1")) {
            List<PoisBean> pois = addressModel.getPois();
            if (pois != null && pois.size() > 0) {
                // Entries without a location are removed in place; stepping i back makes the loop
                // check the element that shifts into slot i. Example: for [A without location, B],
                // A is removed at i=0, i becomes -1 and then 0, so B is still checked.
                for (int i = 0; i < pois.size(); i++) {
                    PoisBean poi = pois.get(i);
                    if (poi != null && poi.getLocation() == null) {
                        pois.remove(poi);
                        i--;
                    }
                }
                // Non-empty results hide the history rows; an empty result list clears the adapter
                // but keeps the current mode.
                setHistoryMode(false);
                if (adapter != null) {
                    adapter.setList(pois);
                }
            } else {
                adapter.setList(null);
            }
        }
    }

    @Override
    public void onPermissionDenied(String permission) {

    }

    @Override
    public void onRationaleRequired(String permission) {

    }

    public final void setHistoryMode(boolean history) {
        // true shows the divider lines, the history title and the current-location rows; false
        // hides them all with GONE, so the result list takes their space.
        line1.setVisibility(history ? View.VISIBLE : View.GONE);
        line2.setVisibility(history ? View.VISIBLE : View.GONE);
        tvHistory.setVisibility(history ? View.VISIBLE : View.GONE);
        tvCurLocation.setVisibility(history ? View.VISIBLE : View.GONE);
        tvCurLocationContent.setVisibility(history ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so PermissionHelper can invoke onPermissionGranted and the other
        // callbacks.
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onStop() {
        // Unregisters and stops only when a listener exists, which happens only after the coarse
        // grant.
        if (locationListener != null) {
            LocationManager.locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
        }
        super.onStop();
    }

    @OnClick({R.id.tv_cur_location_content, R.id.tv_clear, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cur_location_content:
                String content = tvCurLocationContent.getText().toString();
                // Empty text and the two placeholder strings are never returned as a choice.
                if (!TextUtils.isEmpty(content) &&
                        !TextUtils.equals(content, getString(R.string.locationing)) && !TextUtils.equals(content, getString(R.string.findLocation))) {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(content)) {
                        // centerPoint goes out under both the center key and the start key, and is
                        // still null if no location has arrived yet.
                        intent.putExtra("result_center_point", centerPoint);
                        intent.putExtra("result_start_point", centerPoint);
                        intent.putExtra("result_location_text", content);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_clear:
                etLocation.setText("");
                break;
            case R.id.tv_back:
                // A visible current-location row means history mode, so back leaves with RESULT_OK
                // and no data; in search-result mode back returns to the history list instead.
                if (tvCurLocationContent.getVisibility() == View.VISIBLE) {
                    setResult(RESULT_OK);
                    finish();
                } else if (adapter != null) {
                    setHistoryMode(true);
                    adapter.setList(historyPois);
                }
                break;
        }
    }
}
