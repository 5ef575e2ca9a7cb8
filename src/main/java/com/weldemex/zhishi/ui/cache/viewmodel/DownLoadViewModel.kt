/*
 * A BaseViewModel subclass that adds no state or behaviour of its own.
 */
package com.weldemex.zhishi.ui.cache.viewmodel

import com.weldemex.module_common.base.BaseViewModel

class DownLoadViewModel : BaseViewModel()
