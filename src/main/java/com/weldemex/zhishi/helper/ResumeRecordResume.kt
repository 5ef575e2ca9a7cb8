/*
 * Function object that calls a listener's onResume to report that recording has resumed.
 */
package com.weldemex.zhishi.helper

internal object ResumeRecordResume : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(l: AliSpeechRecognizer.OnRecognizeListener) {
        l.onResume()
    }
}
