// Stand-in for org.koin.android.viewmodel.dsl (served only on the pre-AndroidX support library): the viewModel { } definition of a Koin module.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Defines how to build the view model [T]. Koin builds a new one on each request; `by viewModel()`
 * asks only when the screen's ViewModelStore holds none, so the instance lives as long as that
 * store.
 */
inline fun <reified T : ViewModel> Module.viewModel(noinline definition: Definition<T>): BeanDefinition<T> =
    factory(null, false, definition)
