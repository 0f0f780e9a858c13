/*
 * Marker type for the constraint edits that updateConstraints applies.
 */
package com.solbevex.app.utils

interface ConstraintInstructions
