/*
 * Function object that passes its stored item to a listener's onSentenceFinalResult callback.
 */
package com.weldemex.zhishi.helper

internal class NuiEventSentenceFinalResult(private val item: AliSpeechRecognizer.TranscribeItem) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onSentenceFinalResult(item)
    }
}
