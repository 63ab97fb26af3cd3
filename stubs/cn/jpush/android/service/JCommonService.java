// Stand-in for JCore's JCommonService (JPush SDK, not served): an empty service the app subclasses; no push connection is kept.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
