package app.net.interceptor;

import android.os.Build;

import app.frame.common.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;

import java.io.IOException;

import r.c0;
import r.e0;
import r.i0.h.f;
import r.w;

/**
 * Adds device, locale, session and version headers to every request it sees.
 */
public class HeaderInterceptor implements w {

    @Override
    public e0 intercept(w.a chain) throws IOException {
        f realChain = (f) chain;
        c0 request = realChain.e;
        c0.a builder = new c0.a(request);
        builder.c.a("Content-Type", "application/json; charset=UTF-8");
        //TODO  看一下这里的参数格式是否有变化
        builder.b("REGISTRATIONID", AppPrefs.prefs.getString("device_JPush_id", ""));         /*推送注册的统一ID*/
        builder.b("DEVICEID", AppPrefs.getDeviceId());                       /*手机串号*/
        builder.b("BRAND", Build.BRAND);                                      /*手机品牌*/
        builder.b("DEVICEIDTYPE", "android");                                 /*设备类型  */
        // Sends "cn" only when the locale country is exactly "CN". Every other country, including
        // an empty one, sends "en".
        builder.b("DEVICELANGUAGE", MyApplication.appContext.getResources().getConfiguration().locale.getCountry().equals("CN") ? "cn" : "en");               /*手机系统语言*/
        builder.b("SESSIONID", AppPrefs.getUserSessionId());                         /*用户会话ID*/
        // The literal holds no "-debug", so the header is always "2.0.3".
        builder.b("APPVERSION", "2.0.3".replace("-debug", ""));                           /*APP版本号*/
        builder.b("PRODUCT", "todo");

        return realChain.b(builder.a(), realChain.b, realChain.c);
    }
}
