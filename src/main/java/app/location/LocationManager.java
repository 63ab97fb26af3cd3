/*
 * Sets up and controls one Baidu location client, shared through static fields by every
 * LocationManager. The first constructor call builds the client from its context and applies the
 * cached option from createOption. Later constructions reuse that client and ignore their own
 * context. startLocation and stopLocation start or stop the shared client, and each checks its
 * started state first.
 */
package app.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {

    public Object lock=new Object();
    public static LocationClient locationClient;
    public static LocationClientOption locationOption;//定位设置

    public LocationManager(Context context){
        synchronized (lock){
            if(locationClient==null){
                locationClient=new LocationClient(context);
                locationClient.setLocOption(createOption());
            }
        }
    }

    /**
     * 创建定位参配置
     */
    public LocationClientOption createOption(){
        // The option is built once and cached in the static field, so every later call returns
        // that same object, including any changes made to it after creation.
        if(locationOption==null){
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
            locationOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认
            locationOption.setScanSpan(0);//设置发起定位请求的间隔时间
            locationOption.setIsNeedAddress(true);//需要地址信息
            locationOption.setIsNeedLocationDescribe(true);//需要位置描述信息
            locationOption.setNeedDeviceDirect(false);//不需要设备方向
            locationOption.setLocationNotify(false);//不开启定位通知
            locationOption.setIgnoreKillProcess(true);//是否在onStop时杀掉定位进程
            locationOption.setIsNeedLocationDescribe(true);//需要位置描述信息
            locationOption.setIsNeedLocationPoiList(true);//需要POI信息
            locationOption.SetIgnoreCacheException(false);//收集crash信息
            locationOption.setOpenGps(true);//打开GPS
            locationOption.setIsNeedAltitude(false);//不需要海拔信息,默认为不需要,若需要高度信息，请设置为true。
        }
        return locationOption;
    }

    /**
     * 开始定位
     */
    public void startLocation(){
        synchronized (lock){
            // Checking isStarted makes repeated start calls harmless. A null client, which occurs
            // when no instance was ever constructed, is also skipped.
            if(locationClient!=null && !locationClient.isStarted()){
                locationClient.start();
            }
        }
    }

    /**
     * 退出定位
     */
    public void stopLocation(){
        synchronized (lock){
            if(locationClient!=null && locationClient.isStarted()){
                locationClient.stop();
            }
        }
    }

}
