package com.telredex.linker.utils.eventbus

/**
 * Event asking a list to reload; message names which list (e.g. "survey").
 */
class FreshData(var message: String) {
}
