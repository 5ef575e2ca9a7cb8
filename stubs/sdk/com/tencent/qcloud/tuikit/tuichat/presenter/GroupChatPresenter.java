// Stand-in for the Tencent chat UI kit (TUIChat) group chat presenter, with the stand-in IM service
// behind it: each group's messages are kept in memory for the process, and open chat pages of that
// group are told when one arrives (sent from the page, or received from another member).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages live in a static map keyed by group id; receive appends, then runs onChanged of every
 * listening presenter set to that group, iterating a copy.
 */
public class GroupChatPresenter {
  private static final Map<String, List<TUIMessageBean>> GROUPS = new HashMap<>();
  private static final List<GroupChatPresenter> LISTENING = new ArrayList<>();
  private String groupId = "";
  private Runnable onChanged;

  public void initListener() {
    if (!LISTENING.contains(this)) LISTENING.add(this);
  }

  public void setChatInfo(GroupInfo info) {
    groupId = info == null ? "" : info.getId();
  }

  public void setOnChanged(Runnable onChanged) {
    this.onChanged = onChanged;
  }

  public List<TUIMessageBean> getMessages() {
    return messages(groupId);
  }

  public void sendMessage(TUIMessageBean msg) {
    receive(groupId, msg);
  }

  public void destroy() {
    LISTENING.remove(this);
  }

  /** A message arriving in a group, from this user or another member. */
  public static void receive(String groupId, TUIMessageBean msg) {
    messages(groupId).add(msg);
    for (GroupChatPresenter p : new ArrayList<>(LISTENING)) {
      if (p.groupId.equals(groupId) && p.onChanged != null) p.onChanged.run();
    }
  }

  private static List<TUIMessageBean> messages(String groupId) {
    List<TUIMessageBean> list = GROUPS.get(groupId);
    if (list == null) GROUPS.put(groupId, list = new ArrayList<>());
    return list;
  }
}
