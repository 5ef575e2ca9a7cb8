/*
 * Sends a copy of the stored item, marked not final and with its text empty, as a partial result.
 */
package com.weldemex.zhishi.helper

internal class NuiEventPartialResultCopy(private val item: AliSpeechRecognizer.TranscribeItem) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onPartialResult(item.copy(isFinal = false, text = ""))
    }
}
