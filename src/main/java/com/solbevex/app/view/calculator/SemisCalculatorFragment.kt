package com.solbevex.app.view.calculator

/**
 * Key for the species id argument, same literal as in PlanchesCalculatorFragment.
 */
private const val ARG_SPECIESID = "speciesID"
