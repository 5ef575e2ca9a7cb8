/* Stand-in for the Aliyun player-UI module (not served): the dialog that holds the speed choices. */
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcSpeedDialog extends Dialog {
    public AlivcSpeedDialog(Context context) { super(context); }
}
