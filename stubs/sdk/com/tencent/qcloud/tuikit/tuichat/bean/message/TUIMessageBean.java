package com.tencent.qcloud.tuikit.tuichat.bean.message;

/** Stand-in for the TUIKit chat message base (not served). */
public class TUIMessageBean {
}
