package com.telredex.linker.ui.activity_.customer

/**
 * The photo picked from the album for the customer's picture (handled by PhotoSelectCallback).
 */
typealias SelectAlbumCallback = PhotoSelectCallback
