/* Stand-in for the Aliyun player-UI module (not served): the speed choices of the speed dialog. */
package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    OneQuartern(0.5f), One(1f), OneHalf(1.5f), Twice(2f);

    public final float value;

    SpeedValue(float value) { this.value = value; }
}
