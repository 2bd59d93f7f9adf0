// Stand-in for the JPush client SDK (cn.jpush.android, not served by any registry): the service
// the app subclasses to receive push callbacks. No pushes arrive, so it does nothing and cannot
// be bound.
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
