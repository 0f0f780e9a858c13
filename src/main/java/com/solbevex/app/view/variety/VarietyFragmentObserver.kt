/*
 * Wraps a lambda as an Observer and forwards every value to it. Two wrappers are equal when they
 * hold equal function delegates, so the same lambda compares equal across wrappers.
 */
package com.solbevex.app.view.variety

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VarietyFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = functionDelegate
        // Only an Observer that is also a FunctionAdapter can be equal; anything else returns
        // false.
        return if (other is Observer<*> && other is FunctionAdapter) thisFun == other.functionDelegate else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
