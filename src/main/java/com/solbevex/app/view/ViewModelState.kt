package com.solbevex.app.view

/**
 * A state a ViewModel posts to its screen; each ViewModel adds its own result states.
 */
abstract class ViewModelState

object Loading : ViewModelState()

data class Failed(val exception: Throwable) : ViewModelState()
