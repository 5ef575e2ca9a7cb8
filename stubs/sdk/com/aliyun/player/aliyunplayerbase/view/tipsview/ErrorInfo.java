/* Stand-in for the Aliyun player-UI module (not served): the kind of error a tip shows. */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public enum ErrorInfo { Normal, UnConnectInternet }
