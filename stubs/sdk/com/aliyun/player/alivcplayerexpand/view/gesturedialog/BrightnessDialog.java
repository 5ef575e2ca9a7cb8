/* Stand-in for the Aliyun player-UI module (not served): reads the window's brightness (0-100). */
package com.aliyun.player.alivcplayerexpand.view.gesturedialog;

import android.app.Activity;

public class BrightnessDialog {
    /** The activity window's brightness in percent; 50 while the window follows the system. */
    public static int getActivityBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b < 0 ? 50 : (int) (b * 100);
    }
}
