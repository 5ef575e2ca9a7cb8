/* Stand-in for the Aliyun player-UI module (not served): the tip view's actions (the stand-in player shows no tips). */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public class TipsView {
    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int errorCode);

        void onWait();

        void onRefreshSts();

        void onReplay();

        void onVip();

        void onExit();
    }
}
