/*
 * Function object that calls onDurationLimitReached on the listener it receives.
 */
package com.weldemex.zhishi.helper

internal object UpdateDurationLimit : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(l: AliSpeechRecognizer.OnRecognizeListener) {
        l.onDurationLimitReached()
    }
}
