/*
 * Offers three fixed Radius choices, ordered CIRCLE, ROUNDED, NONE by ordinal.
 */
package com.solbevex.app.data.models

enum class Radius {
    CIRCLE, ROUNDED, NONE
}
