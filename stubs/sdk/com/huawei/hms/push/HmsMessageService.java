// Stand-in for Huawei push (HMS, com.huawei.hms.push), which is not served: only what the app
// calls. The push channel itself is absent; the system (or a test) calls the callbacks.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
