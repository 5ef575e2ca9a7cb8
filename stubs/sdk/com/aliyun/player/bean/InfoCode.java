/* Stand-in for the Aliyun player SDK (not served): the kinds of info a player reports. */
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, CacheSuccess, CacheError, SwitchToSoftwareVideoDecoder }
