/*
 * Function object that keeps an error code and message and passes both to a listener's onError
 * callback.
 */
package com.weldemex.zhishi.helper

internal class FailCurrentSessionError(private val errorCode: Int, private val errorMsg: String) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onError(errorCode, errorMsg)
    }
}
