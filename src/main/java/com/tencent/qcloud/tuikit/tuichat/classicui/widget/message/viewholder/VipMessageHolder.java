/*
 * Shows a VIP message by binding the image, title and price from a VipMessageBean into views found
 * once in the constructor, and makes the shared content frame clickable.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VipMessageBean;

public class VipMessageHolder extends MessageContentHolder {
  public static final String TAG = "VipMessageHolder";

  private ImageView mIv;

  private TextView mTvPrice;

  private TextView mTvTitle;

  public VipMessageHolder(View itemView) {
    super(itemView);
    mIv = (ImageView) itemView.findViewById(R.id.iv);
    mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_vip_message_layout;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    // Any other bean type skips binding, so the views keep their previous content.
    if (msg instanceof VipMessageBean) {
      VipMessageBean msg1 = (VipMessageBean) msg;
      msgContentFrame.setClickable(true);
      // The image is loaded through GlideEngine, with ic_error_logo passed along with the source.
      GlideEngine.loadImageSetDefault(mIv, msg1.vipMessage.image, R.drawable.ic_error_logo);
      mTvTitle.setText(msg1.vipMessage.title);
      // Unlike the course holder, the price is set as given, with no currency sign added.
      mTvPrice.setText(msg1.vipMessage.price);
    }
  }
}
