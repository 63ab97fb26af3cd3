/*
 * Receives one AddressModel per emission and rewrites each point of interest's location with the
 * map SDK's CoordinateConverter before passing the model to the presenter's AddressView. Two
 * response shapes are handled, chosen by isLocation. One is a candidates list whose coordinates
 * sit in a nested geometry map. The other is a pois list whose location is a "lng,lat" string. In
 * both branches the converted items replace the model's pois list. Any exception during casting,
 * parsing or conversion is printed and skips the view update; stream errors are only printed.
 */
package app.presenter;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.rallarex.todolist.model.AddressModel;
import com.rallarex.todolist.model.PoisBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.view.AddressView;

public class AddressObserver implements Observer {

    public final RetrofitProvider presenter;
    /**
     * Selects the branch in onNext: false reads getCandidates() and converts from GPS, true reads
     * getPois() and converts from COMMON.
     */
    public final boolean isLocation;

    public AddressObserver(RetrofitProvider presenter, boolean isLocation) {
        this.presenter = presenter;
        this.isLocation = isLocation;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        AddressModel addressModel = (AddressModel) o;
        try {

            if (!isLocation) {
                List<PoisBean> pois = addressModel.getCandidates();
                ArrayList<PoisBean> resultPois = new ArrayList<>();
                if (pois != null && !pois.isEmpty()) {
                    // Status becomes "1" only when at least one candidate exists; with null or
                    // empty candidates the model reaches the view with its status and pois
                    // unchanged.
                    addressModel.setStatus("1");
                    for (PoisBean poisBean : pois) {
                        HashMap location = poisBean.getGeometry().getLocation();
                        Log.i("old locationStr", location.get("lng") + "," + location.get("lat"));
                        // The geometry map must hold Double values under "lat" and "lng"; a
                        // missing key or another value type throws, and the catch below then skips
                        // showAddress.
                        LatLng startLatlng = new LatLng(((Double) location.get("lat")).doubleValue(), ((Double) location.get("lng")).doubleValue());
                        LatLng endLatlng;
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.GPS);
                        endLatlng = converter.coord(startLatlng).convert();
                        poisBean.setAddress(poisBean.getFormatted_address());
                        // Written longitude first, then latitude, the same "lng,lat" order the
                        // other branch parses.
                        poisBean.setLocation(endLatlng.longitude + "," + endLatlng.latitude);
                        resultPois.add(poisBean);
                    }
                    addressModel.setPois(resultPois);
                }
            } else {
                ArrayList<PoisBean> resultPois = new ArrayList<>();
                List<PoisBean> pois = addressModel.getPois();
                if (pois != null && !pois.isEmpty()) {
                    for (PoisBean poisBean : pois) {
                        String locationStr = poisBean.getLocation();
                        // Index 0 of the split is longitude and index 1 latitude, so LatLng gets
                        // them swapped: "120.5,30.2" becomes LatLng(30.2, 120.5). A string without
                        // a comma throws and ends this emission in the catch.
                        double tx = Double.parseDouble(locationStr.split(",")[0]);
                        double ty = Double.parseDouble(locationStr.split(",")[1]);
                        LatLng startLatlng = new LatLng(ty, tx);
                        LatLng endLatlng;
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.COMMON);
                        endLatlng = converter.coord(startLatlng).convert();
                        poisBean.setLocation(endLatlng.longitude + "," + endLatlng.latitude);
                        resultPois.add(poisBean); // 重新添加进来
                    }
                    addressModel.setPois(resultPois);
                }
            }

            ((AddressView) presenter.view).showAddress(addressModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
