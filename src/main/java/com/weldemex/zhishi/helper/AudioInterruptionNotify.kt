/*
 * Function object that passes an audio interruption to the given listener's onAudioInterrupted.
 */
package com.weldemex.zhishi.helper

internal object AudioInterruptionNotify : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onAudioInterrupted()
    }
}
