/* Stand-in for the Aliyun player-UI module (not served): a seek bar with marks; draws nothing here. */
package com.aliyun.player.alivcplayerexpand.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MutiSeekBarView extends View {
    public MutiSeekBarView(Context context, AttributeSet attrs) { super(context, attrs); }
}
