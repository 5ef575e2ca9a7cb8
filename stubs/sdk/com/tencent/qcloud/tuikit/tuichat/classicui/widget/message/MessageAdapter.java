// Stand-in for the Tencent chat UI kit (TUIChat) message adapter: one holder per message kind; the
// live room's custom kinds use the project's holders (card, coupon, course, VIP).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.*;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.*;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
  public interface OnItemClick { void onClick(int position, TUIMessageBean msg); }

  private final List<TUIMessageBean> data;
  private final OnItemClick click;

  public MessageAdapter(List<TUIMessageBean> data, OnItemClick click) {
    this.data = data;
    this.click = click;
  }

  @Override
  public int getItemViewType(int position) {
    TUIMessageBean m = data.get(position);
    return m instanceof CardMessageBean ? 1 : m instanceof CouponMessageBean ? 2
        : m instanceof CourseMessageBean ? 3 : m instanceof VipMessageBean ? 4 : 0;
  }

  @Override
  public MessageContentHolder onCreateViewHolder(ViewGroup parent, int type) {
    LinearLayout item = new LinearLayout(parent.getContext());
    item.setOrientation(LinearLayout.VERTICAL);
    item.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    item.setPadding(24, 12, 24, 12);
    item.addView(new TextView(parent.getContext()));
    item.addView(new FrameLayout(parent.getContext()));
    switch (type) {
      case 1: return new CardMessageHolder(item);
      case 2: return new CouponMessageHolder(item);
      case 3: return new CourseMessageHolder(item);
      case 4: return new VipMessageHolder(item);
      default: return new TextMessageHolder(item);
    }
  }

  @Override
  public void onBindViewHolder(MessageContentHolder holder, int position) {
    TUIMessageBean m = data.get(position);
    holder.layoutViews(m, position);
    holder.msgContentFrame.setOnClickListener(v -> {
      int pos = holder.getBindingAdapterPosition();
      if (click != null && pos >= 0) click.onClick(pos, data.get(pos));
    });
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
