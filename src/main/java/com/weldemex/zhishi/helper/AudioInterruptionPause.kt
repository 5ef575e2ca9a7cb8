/*
 * Function object that reports an audio interruption to a listener by calling its onPause.
 */
package com.weldemex.zhishi.helper

internal object AudioInterruptionPause : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onPause()
    }
}
