package com.telredex.linker.utils.eventbus

/**
 * Event payload carrying one text message.
 */
class MessageEvent(var message: String?) {
}
