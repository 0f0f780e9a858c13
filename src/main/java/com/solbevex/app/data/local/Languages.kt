package com.solbevex.app.data.local

/**
 * The languages the app's content exists in; the stored language is the lowercase name.
 */
enum class Languages {
    FR,
    EN,
    ES,
    PT
}
