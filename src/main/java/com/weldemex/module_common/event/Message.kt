package com.weldemex.module_common.event

/**
 * Event a ViewModel posts through defUI.msgEvent; code tells the screen what happened. A named
 * cardMessage argument is stored in obj, where screens read it.
 */
class Message(
    var code: Int = 0,
    cardMessage: Any? = null,
    var obj: Any? = cardMessage
)
