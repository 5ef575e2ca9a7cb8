/*
 * Splits a stored code-and-message pair into the two arguments of a listener's onError.
 */
package com.weldemex.zhishi.helper

internal class StartRecognizeError(private val startError: Pair<Int, String>) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onError(startError.first, startError.second)
    }
}
