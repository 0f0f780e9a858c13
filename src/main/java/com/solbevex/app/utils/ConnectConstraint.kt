/*
 * Instruction that links one side of a view to another side.
 */
package com.solbevex.app.utils

data class ConnectConstraint(
    val startID:Int,
    val startSide:Int,
    val endID:Int,
    val endSide:Int
):ConstraintInstructions
