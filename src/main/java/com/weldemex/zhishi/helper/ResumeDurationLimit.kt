/*
 * Function object that calls onDurationLimitReached on whichever listener it is given.
 */
package com.weldemex.zhishi.helper

internal object ResumeDurationLimit : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(l: AliSpeechRecognizer.OnRecognizeListener) {
        l.onDurationLimitReached()
    }
}
