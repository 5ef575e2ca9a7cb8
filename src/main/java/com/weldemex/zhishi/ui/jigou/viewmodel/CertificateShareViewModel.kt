/*
 * Declares a ViewModel with no members beyond what BaseViewModel supplies.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import com.weldemex.module_common.base.BaseViewModel

class CertificateShareViewModel : BaseViewModel()
