package com.weldemex.zhishi.helper

/**
 * Stateless singleton notifying the listener that recording has resumed.
 */
private object ResumeRecordResume : (AliSpeechRecognizer.OnRecognizeListener) -> Unit {
    override fun invoke(l: AliSpeechRecognizer.OnRecognizeListener) {
        l.onResume()
    }
}
