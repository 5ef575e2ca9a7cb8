/*
 * Function object that calls a listener's onStart when recognition begins.
 */
package com.weldemex.zhishi.helper

internal object StartRecognizeStart : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onStart()
    }
}
