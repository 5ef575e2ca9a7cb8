/*
 * Function object that hands its stored transcription item to a listener's onSentenceFinalResult
 * callback.
 */
package com.weldemex.zhishi.helper

internal class NuiEventFinalResult(private val finalItem: AliSpeechRecognizer.TranscribeItem) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onSentenceFinalResult(finalItem)
    }
}
