/* Stand-in for the Aliyun player-UI module (not served): the dialog that holds a "more" panel. */
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {
    public AlivcShowMoreDialog(Context context) { super(context); }
}
