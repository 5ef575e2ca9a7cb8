/* Stand-in for the Aliyun player-UI module (not served): the tip's back button. */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
