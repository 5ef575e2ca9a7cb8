package com.tencent.qcloud.tuikit.tuichat.bean.message;

/** Stand-in for the TUIKit VIP message (not served): the fields the app reads. */
public class VipMessageBean extends TUIMessageBean {
    public VipMessage vipMessage;

    public static class VipMessage {
        public String type;
        public String id;
        public String price;
        public String originPrice;
        public String title;
        public String image;
    }
}
