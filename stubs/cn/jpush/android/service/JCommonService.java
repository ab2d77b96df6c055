// Stand-in for JPush's service base class (cn.jpush.android.service.JCommonService): the push connection it hosts does not exist here, so it binds to nothing.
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
