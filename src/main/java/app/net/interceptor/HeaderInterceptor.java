/*
 * Adds content-type, device, locale, session and version headers to every outgoing OkHttp request,
 * then passes the rebuilt request down the chain.
 */
package app.net.interceptor;

import android.os.Build;

import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so any Content-Type already on the request is kept beside this one;
        // the calls below use header, which replaces an earlier value of the same name.
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        //TODO  看一下这里的参数格式是否有变化
        builder.header("REGISTRATIONID", AppPrefs.defaultStore.getString("device_JPush_id", ""));         /*推送注册的统一ID*/
        builder.header("DEVICEID", AppPrefs.getDeviceId());                       /*手机串号*/
        builder.header("BRAND", Build.BRAND);                                      /*手机品牌*/
        builder.header("DEVICEIDTYPE", "android");                                 /*设备类型  */
        // Only the country code CN gives cn; any other country, including an empty one, gives en.
        builder.header("DEVICELANGUAGE", MyApplication.appContext.getResources().getConfiguration().locale.getCountry().equals("CN") ? "cn" : "en");               /*手机系统语言*/
        builder.header("SESSIONID", AppPrefs.getUserSessionId());                         /*用户会话ID*/
        builder.header("APPVERSION", "2.0.3".replace("-debug", ""));                           /*APP版本号*/
        builder.header("PRODUCT", "todo");

        // The caller's original request is left unchanged; only the rebuilt copy goes on.
        return chain.proceed(builder.build());
    }
}
