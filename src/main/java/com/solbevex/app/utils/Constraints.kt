/*
 * Applies connect and disconnect instructions to a ConstraintLayout in one pass by cloning its
 * constraints, editing the copy in list order, then applying it back.
 */
package com.solbevex.app.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.updateConstraints(instructions:List<ConstraintInstructions>) {
    val set = ConstraintSet()
    set.clone(this)
    instructions.forEach {
        // Instructions of any other type are skipped.
        if (it is ConnectConstraint) {
            set.connect(it.startID, it.startSide, it.endID, it.endSide)
        }
        if (it is DisconnectConstraint) {
            set.clear(it.startID, it.startSide)
        }
    }
    set.applyTo(this)
}
