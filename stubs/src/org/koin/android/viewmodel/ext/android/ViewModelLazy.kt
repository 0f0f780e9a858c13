// Stand-in for org.koin.android.viewmodel.ext.android (served only on the pre-AndroidX support library): `by viewModel()` in activities and fragments, on AndroidX.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/**
 * The view model [T] of this activity or fragment, made on first use: the one its ViewModelStore
 * holds, else a new one built by the module's `viewModel { }` definition of [T].
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel(this, T::class) }

@PublishedApi
internal fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: KClass<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            GlobalContext.get().get(modelClass.kotlin, null, null)
    }
    return ViewModelProvider(owner, factory).get(clazz.java)
}
