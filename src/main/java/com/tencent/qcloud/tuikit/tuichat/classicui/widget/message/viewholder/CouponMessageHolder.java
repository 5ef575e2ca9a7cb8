/*
 * Shows a coupon message by copying the rate, title, description and expiry days from a
 * CouponMessageBean into text views. Whether SCouponIds contains the coupon id decides both the
 * icon's visibility and the button label. The views are found once in the constructor, and binding
 * touches them only for CouponMessageBean input.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CouponMessageHolder extends MessageContentHolder {
  public static final String TAG = "CouponMessageHolder";

  private ImageView mIvGet;

  private TextView mTvDesc;

  private TextView mTvGet;

  private TextView mTvTime;

  private TextView mTvTitle;

  private TextView mTvPrice;

  public CouponMessageHolder(View itemView) {
    super(itemView);

    mIvGet = (ImageView) itemView.findViewById(R.id.iv_get);
    mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
    mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
    mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
    mTvGet = (TextView) itemView.findViewById(R.id.tv_get);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_coupon_message_layout;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    if (msg instanceof CouponMessageBean) {
      CouponMessageBean couponMessage = (CouponMessageBean) msg;
      msgContentFrame.setClickable(true);
      // Membership is tested here and again for the label, so the icon and the label match as long
      // as SCouponIds does not change between the two calls.
      mIvGet.setVisibility(
          SCouponIds.contains(couponMessage.couponMessage.id) ? View.VISIBLE : View.GONE);
      mTvPrice.setText(couponMessage.couponMessage.rate);
      mTvTitle.setText(couponMessage.couponMessage.title);
      mTvDesc.setText(couponMessage.couponMessage.desc);
      // The day count is joined into fixed text around it, so an expireDay of 7 puts 7 in the
      // middle of that text.
      mTvTime.setText("自领取起" + couponMessage.couponMessage.expireDay + "天有效");
      // A contained id gets the first label and any other id gets the second.
      mTvGet.setText(SCouponIds.contains(couponMessage.couponMessage.id) ? "继续领" : "领取");
    }
  }
}
