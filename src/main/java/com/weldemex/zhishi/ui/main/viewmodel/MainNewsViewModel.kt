package com.weldemex.zhishi.ui.main.viewmodel

import com.weldemex.module_common.base.BaseViewModel

/** 资讯 tabs: the pages load their own rows. */
class MainNewsViewModel : BaseViewModel()
