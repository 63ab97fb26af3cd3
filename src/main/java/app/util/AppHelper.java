/*
 * Provides static Android helpers for three jobs: turning a View into a Bitmap, launching one of
 * two external map apps at a point, and saving a Bitmap through a storage-permission flow. Each
 * map launcher sends an ACTION_VIEW intent restricted to one package, and a matching method checks
 * whether that package is installed. Saving starts at saveBitmapToAlbum. If XXPermissions already
 * reports write-storage permission, it calls saveBitmapWithPermission directly; otherwise it shows
 * a PermissionDialog whose onContinue is a SaveBitmapTask. saveBitmapWithPermission asks
 * AndPermission for the permission and hands the bitmap to BitmapSaver when it is granted.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.ui.dialog.PermissionDialog;

import com.baidu.mapapi.model.LatLng;
import com.rallarex.basisframe.MyApplication;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import java.io.File;

public class AppHelper {
    public static File cacheFile;

    /**
     * Snapshots the view through its drawing cache, changing two cache settings for the duration
     * and restoring them on both the null and the success path.
     */
    public static Bitmap captureView(View v) {
        Bitmap bmp = null;

        // clear view flag
        v.clearFocus();
        v.setPressed(false);

        // 保存不知道啥时候加的View标识
        boolean willNotCacheDrawing = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built earlier with a non-transparent background is discarded, so the rebuild
        // uses the transparent color set above.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBmp = v.getDrawingCache();
        if (cacheBmp == null) {
            v.setWillNotCacheDrawing(willNotCacheDrawing);
            v.setDrawingCacheBackgroundColor(color);
            return null;
        }
        // The result is made from the cache before destroyDrawingCache below releases it.
        bmp = Bitmap.createBitmap(cacheBmp);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCacheDrawing);
        v.setDrawingCacheBackgroundColor(color);

        return bmp;
    }

    /***
     * 检测百度地图是否安装
     *
     */
    public static boolean isBaiduMapInstalled() {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that case
        // becomes false.
        PackageInfo packageInfo;
        try{
            packageInfo = MyApplication.appContext.getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
        }catch (PackageManager.NameNotFoundException e){
            packageInfo = null;
        }
        if (packageInfo == null){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Works like isBaiduMapInstalled, but for the other map package.
     */
    public static boolean isAmapInstalled() {
        PackageInfo packageInfo;
        try{
            packageInfo = MyApplication.appContext.getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        }catch (PackageManager.NameNotFoundException e){
            packageInfo = null;
        }
        if (packageInfo == null){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Location is passed as latitude,longitude. The log line prints them in the opposite order.
     * The title is URI-encoded before it goes into the URI.
     */
    public static void openBaiduMarker(Context context, String title, double latitude, double longitude){
        Log.i("old locationStr now", longitude + "," + latitude);
        String uriStr = "baidumap://map/marker?location="+ latitude +","+longitude+"&title="+ Uri.encode(title)+"&src=andr.example.todoList";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uriStr));
        // startActivity throws ActivityNotFoundException if the target package is not installed;
        // isBaiduMapInstalled reports this beforehand.
        context.startActivity(intent);
    }

    public static void openAmapLocation(Context context, String title, double latitude, double longitude){
        // 百度坐标转换为高德坐标
        LatLng bPoi = new LatLng(latitude,longitude);
        // The conversion subtracts a fixed offset and turns the point into radius and angle. It
        // then adjusts each with a small sine or cosine term and converts back to latitude and
        // longitude.
        double x = bPoi.longitude - 0.0065;
        double y = bPoi.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double amapLat = z * Math.sin(theta);//y
        double amapLon = z * Math.cos(theta);//x
        LatLng amapPoi = new LatLng(amapLat, amapLon);

        String uriStr = "androidamap://viewMap?sourceApplication=maxuslife&lat=" + amapPoi.latitude + "&lon=" + amapPoi.longitude + "&poiname=" + Uri.encode(title) + "&dev=" + 0;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uriStr));
        // Throws ActivityNotFoundException when isAmapInstalled would return false, since the
        // intent is tied to that package.
        context.startActivity(intent);
    }

    public static void saveBitmapToAlbum(Context context, Bitmap bitmap) {
        //判断权限
        if (XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBitmapWithPermission(context, bitmap);
        } else {
            PermissionDialog notePermissionDialog = new PermissionDialog(context);
            notePermissionDialog.setHint("需要手机存储权限才能保存图片到手机相册。");
            notePermissionDialog.onContinue = new SaveBitmapTask(context, bitmap);
            notePermissionDialog.show();
        }
    }

    public static void saveBitmapWithPermission(Context context, Bitmap bitmap){
        RuntimeOption runtimeOption = AndPermission.with(context).runtime();
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionRequest request = runtimeOption.permission(permissions);
        BitmapSaver bitmapSaver = new BitmapSaver(context, bitmap);
        // Both callbacks are registered before start(), which launches the runtime request; a
        // denial goes to ListCallback instead of BitmapSaver.
        request.onGranted(bitmapSaver);
        request.onDenied(new ListCallback());
        request.start();
    }

    public static Bitmap drawViewToBitmap(View view){
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw IllegalArgumentException. RGB_565 has no alpha channel and a new bitmap starts
        // black, so the white fill keeps transparent areas white.
        Bitmap bitmap= Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas=new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);  //android默认background是透明
        view.draw(canvas);
        return bitmap;
    }
}
