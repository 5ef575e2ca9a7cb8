/*
 * Uploads files picked in the web page as a single multipart request and republishes the
 * repository's string result through mInputFile. The caller must set sessionId and userId before
 * calling inputFile, because they are read when the request is built.
 */
package com.weldemex.zhishi.ui.web

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.http.InjectorUtil

import java.io.File

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class WebViewViewModel: BaseViewModel() {
    private val homeRepository by lazy { InjectorUtil.homeRepository }
    var sessionId:String=""
    var module:String=""
    var userId:String=""

    /**
     * There is no replay, so a result emitted while nobody is collecting is lost.
     */
    private val _inputFile = MutableSharedFlow<String>()
    val mInputFile: SharedFlow<String> = _inputFile

    fun inputFile(files: List<File>){
        launch {
            // 构建多个文件的Parts数组
            val fileParts = mutableListOf<MultipartBody.Part>()

            // Every file becomes a part named "files" with a wildcard media type. With an empty
            // list, the request still carries the session and user IDs.
            files.forEach { file ->
                val requestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("files",file.name, requestBody)
                fileParts.add(part)
            }

            val sessionIdBody = sessionId.toRequestBody("text/plain".toMediaTypeOrNull())
            val userIdBody = userId.toRequestBody("text/plain".toMediaTypeOrNull())
            // bindLoading shows loading while the upload runs, and collect forwards each value
            // from the repository flow into _inputFile.
            homeRepository.uploadFiles(sessionIdBody,userIdBody,fileParts)
                .bindLoading(this@WebViewViewModel, true)
                .collect(_inputFile)
        }
    }
}
