/*
 * Function object that carries an error code and message and delivers them to a listener's
 * onError.
 */
package com.weldemex.zhishi.helper

internal class SessionCancelError(private val errorCode: Int, private val errorMsg: String) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onError(errorCode, errorMsg)
    }
}
