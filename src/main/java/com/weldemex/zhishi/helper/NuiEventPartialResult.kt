/*
 * Function object that delivers its stored interim transcription item to a listener's
 * onPartialResult.
 */
package com.weldemex.zhishi.helper

internal class NuiEventPartialResult(private val item: AliSpeechRecognizer.TranscribeItem) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onPartialResult(item)
    }
}
