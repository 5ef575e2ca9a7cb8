/*
 * Function object that reports a recording pause by calling a listener's onPause.
 */
package com.weldemex.zhishi.helper

internal object RecordPause : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onPause()
    }
}
