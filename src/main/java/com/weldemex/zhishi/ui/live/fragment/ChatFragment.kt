/*
 * Chat tab of a live session: it passes the LiveBean from the LIVE_DATA argument to
 * viewModel.loginIm.
 */
package com.weldemex.zhishi.ui.live.fragment

import android.os.Bundle
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.zhishi.databinding.FragmentChatBinding
import com.weldemex.zhishi.ui.live.viewmodel.ChatViewModel

class ChatFragment : BaseVMFragment<ChatViewModel, FragmentChatBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the arguments are absent or not a LiveBean.
        viewModel.loginIm(requireArguments().getSerializable("LIVE_DATA") as LiveBean)
    }
}
