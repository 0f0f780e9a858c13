package com.solbevex.app.view.variety

/**
 * Key for one page's variety id; file-private, so only this file reads or writes it.
 */
private const val VARIETY_ID = "VARIETY_ID"
