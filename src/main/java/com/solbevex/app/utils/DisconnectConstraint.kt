/*
 * Instruction that clears one side's constraint on a view.
 */
package com.solbevex.app.utils

data class DisconnectConstraint(
    val startID: Int,
    val startSide:Int
):ConstraintInstructions
