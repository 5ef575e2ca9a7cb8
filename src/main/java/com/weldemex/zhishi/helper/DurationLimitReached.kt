/*
 * Function object that tells the listener it receives that its duration limit was reached.
 */
package com.weldemex.zhishi.helper

internal object DurationLimitReached : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(l: AliSpeechRecognizer.OnRecognizeListener) {
        l.onDurationLimitReached()
    }
}
