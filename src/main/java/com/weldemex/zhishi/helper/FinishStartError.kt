/*
 * Holds an error code and message and delivers both, unchanged, to a listener's onError.
 */
package com.weldemex.zhishi.helper

internal class FinishStartError(private val errorCode: Int, private val errorMsg: String) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onError(errorCode, errorMsg)
    }
}
