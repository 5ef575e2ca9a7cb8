/*
 * Plays a downloaded lesson offline. LESSON_ID selects the lesson's download folder, and the
 * player gets the fixed file name DownLoadService uses inside it. The loading view stays visible
 * until the player reports it is prepared. The player's onStop and onDestroy follow the
 * activity's.
 */
package com.weldemex.zhishi.ui.cache

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.source.UrlSource
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.zhishi.databinding.ActivityLessonBinding
import com.weldemex.zhishi.service.DownLoadService
import java.io.File

/**
 * 离线播放: plays a cached lesson's file from its download folder (opened from the cached tab with
 * LESSON_ID and LESSON_NAME).
 */
@Route(path = "/main/lesson")
class LessonActivity : BaseActivity<ActivityLessonBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.apply {
            tvTitle.text = intent.getStringExtra("LESSON_NAME")
            ivBack.setOnClickFastListener { finish() }
        }
        // A missing LESSON_ID gives 0, which selects that id's folder.
        val dir = MyFileUtils.getDownloadLessonIdDirectory(intent.getIntExtra("LESSON_ID", 0))
        mBinding.videoView.setOnPreparedListener { mBinding.load.root.hide() }
        // The source is an absolute local file path, not a network URL.
        mBinding.videoView.setLocalSource(UrlSource().apply { uri = File(dir, DownLoadService.DOWN_LOAD_FILE_NAME).absolutePath })
    }

    override fun initListener() {}

    override fun initData() {}

    override fun onStop() {
        super.onStop()
        mBinding.videoView.onStop()
    }

    override fun onDestroy() {
        // The player is destroyed before super.onDestroy, while the binding still holds it.
        mBinding.videoView.onDestroy()
        super.onDestroy()
    }
}
