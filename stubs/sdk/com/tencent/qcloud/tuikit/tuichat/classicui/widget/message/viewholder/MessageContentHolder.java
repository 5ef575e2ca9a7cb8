// Stand-in for the Tencent chat UI kit (TUIChat) message holder base: the sender line above a frame
// that holds the kind's own layout (getVariableLayout). STeacherIds and SCouponIds are the sets the
// live room fills: teachers' user ids (marked in the sender line) and coupon ids already taken.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.util.HashSet;
import java.util.Set;

/**
 * Takes itemView's children 0 and 1 as name line and content frame; layoutViews sets the name,
 * then hands the message to the subclass.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
  public static final Set<String> STeacherIds = new HashSet<>();
  public static final Set<String> SCouponIds = new HashSet<>();

  public FrameLayout msgContentFrame;
  protected TextView nameView;

  public MessageContentHolder(View itemView) {
    super(itemView);
    nameView = (TextView) ((ViewGroup) itemView).getChildAt(0);
    msgContentFrame = (FrameLayout) ((ViewGroup) itemView).getChildAt(1);
    if (getVariableLayout() != 0) {
      LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
    }
  }

  public abstract int getVariableLayout();

  public abstract void layoutVariableViews(TUIMessageBean msg, int position);

  public void layoutViews(TUIMessageBean msg, int position) {
    nameView.setText((STeacherIds.contains(msg.sender) ? "[老师] " : "") + msg.nickName);
    layoutVariableViews(msg, position);
  }
}
