package com.solbevex.app.utils.mvvm

import androidx.lifecycle.ViewModel

/**
 * Base of every screen's ViewModel; each one posts its own [com.solbevex.app.view.ViewModelState]s.
 */
abstract class BaseViewModel : ViewModel()
