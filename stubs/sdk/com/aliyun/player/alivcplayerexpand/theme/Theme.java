/* Stand-in for the Aliyun player-UI module (not served): the player's colour theme. */
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme { Blue, Green, Orange, Red }
