/*
 * Adapts a plain lambda to a LiveData Observer, forwarding each change as is. equals and hashCode
 * follow the wrapped function, so another Observer that is also a FunctionAdapter with an equal
 * delegate matches this one.
 */
package com.solbevex.app.view.calculator

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SemisCalculatorObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> , FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<Any?> = function;
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is Observer<*>) && (other is FunctionAdapter))
            return functionDelegate == other.functionDelegate
        return false;
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode();
    }
}
