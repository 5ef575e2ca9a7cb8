/*
 * Function object that passes its stored audio file to a listener's onComplete callback.
 */
package com.weldemex.zhishi.helper

import java.io.File

internal class SessionComplete(private val wavFile: File) :
    (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(listener: AliSpeechRecognizer.OnRecognizeListener) {
        listener.onComplete(wavFile)
    }
}
