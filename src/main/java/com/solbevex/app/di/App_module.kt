/*
 * Wires the app's view models and repositories into a Koin dependency graph. View models are
 * declared with the viewModel DSL, so Android's ViewModel lifecycle scopes each instance.
 * Repositories are eager singletons registered under their interfaces. Every constructor argument
 * comes from get(), which looks up a definition by the parameter's expected type. moduleApp
 * bundles this module with remoteDataSourceModule so both can be loaded together.
 */
package com.solbevex.app.di

import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorageImpl
import com.solbevex.app.domain.repository.CountryRepository
import com.solbevex.app.domain.repository.CountryRepositoryImpl
import com.solbevex.app.domain.repository.DatabaseFileRepository
import com.solbevex.app.domain.repository.DatabaseFileRepositoryImpl
import com.solbevex.app.domain.repository.DictionaryRepository
import com.solbevex.app.domain.repository.DictionaryRepositoryImpl
import com.solbevex.app.domain.repository.ImagesRepository
import com.solbevex.app.domain.repository.ImagesRepositoryImpl
import com.solbevex.app.domain.repository.NewsRepository
import com.solbevex.app.domain.repository.NewsRepositoryImpl
import com.solbevex.app.domain.repository.PointOfSalesRepository
import com.solbevex.app.domain.repository.PointOfSalesRepositoryImpl
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.domain.repository.SeedRepositoryImpl
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.domain.repository.UserRepositoryImpl
import com.solbevex.app.domain.repository.VideosRepository
import com.solbevex.app.domain.repository.VideosRepositoryImpl
import com.solbevex.app.view.calculator.CalculatorViewModel
import com.solbevex.app.view.catalog.CatalogViewModel
import com.solbevex.app.view.dictionary.DictionaryViewModel
import com.solbevex.app.view.dictionary.details.DictionaryDetailsViewModel
import com.solbevex.app.view.favorite.FavoritesVarietiesListViewModel
import com.solbevex.app.view.main.MainViewModel
import com.solbevex.app.view.pointOfSales.PointOfSalesViewModel
import com.solbevex.app.view.profile.ProfileViewModel
import com.solbevex.app.view.splash.SplashImagesUpdateViewModel
import com.solbevex.app.view.splash.SplashViewModel
import com.solbevex.app.view.varietalChoice.VarietalChoiceViewModel
import com.solbevex.app.view.varietalChoice.results.VarietalChoiceResultsViewModel
import com.solbevex.app.view.variety.VarietyViewModel
import com.solbevex.app.view.videos.VideoPlayerViewModel
import com.solbevex.app.view.videos.VideosViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves definitions when they are requested, not in the order they are declared, so an
 * entry here may depend on one declared further down or in remoteDataSourceModule.
 */
val appModule = module {

    // Each viewModel block is a factory run when a screen asks for that view model. The instance
    // is then kept in the owner's ViewModelStore, so it survives configuration changes and is not
    // rebuilt each time.
    viewModel {
        // Each get() takes its type from the matching constructor parameter. If no definition for
        // that type is loaded, Koin throws when the view model is requested.
        SplashViewModel(get(), get(), get(), get())
    }
    viewModel {
        MainViewModel(get(), get(), get(), get(), get())
    }

    viewModel {
        ProfileViewModel(get(), get())
    }

    viewModel {
        DictionaryViewModel(get())
    }

    viewModel {
        CatalogViewModel(get())
    }

    viewModel {
        VarietyViewModel(get(), get())
    }

    viewModel {
        PointOfSalesViewModel(get(), get())
    }

    viewModel {
        FavoritesVarietiesListViewModel(get())
    }

    viewModel {
        CalculatorViewModel(get())
    }

    viewModel {
        VarietalChoiceViewModel(get())
    }

    viewModel {
        VarietalChoiceResultsViewModel(get())
    }

    viewModel {
        DictionaryDetailsViewModel(get())
    }

    viewModel {
        SplashImagesUpdateViewModel(get())
    }

    viewModel {
        VideosViewModel(get(), get())
    }

    viewModel {
        // This is the only view model built with no injected dependencies.
        VideoPlayerViewModel()
    }

    // single shares one instance across every consumer. createdAtStart = true builds it when Koin
    // starts rather than on first use, so a missing dependency fails at startup.
    single<UserRepository>(createdAtStart = true) {
        UserRepositoryImpl(get(), get())
    }

    single<SeedRepository>(createdAtStart = true) {
        SeedRepositoryImpl(get(),get())
    }

    single<DictionaryRepository>(createdAtStart = true) {
        DictionaryRepositoryImpl(get())
    }

    single<PointOfSalesRepository>(createdAtStart = true) {
        PointOfSalesRepositoryImpl(get())
    }

    single<DatabaseFileRepository>(createdAtStart = true) {
        DatabaseFileRepositoryImpl(get(), get(), get())
    }

    single<NewsRepository>(createdAtStart = true) {
        NewsRepositoryImpl(get(), get())
    }

    single<CountryRepository>(createdAtStart = true) {
        CountryRepositoryImpl(get())
    }

    single<ImagesRepository>(createdAtStart = true) {
        ImagesRepositoryImpl(get())
    }

    single<VideosRepository>(createdAtStart = true) {
        VideosRepositoryImpl(get(), get())
    }

    // The local storage implementation is also resolved through get(), so its own dependency must
    // come from a loaded module.
    single<SharedPreferencesLocalStorage>(createdAtStart = true) {
        SharedPreferencesLocalStorageImpl(get())
    }
}

/**
 * Definitions in remoteDataSourceModule are visible to get() calls here only when both modules are
 * loaded together, as this list does.
 */
val moduleApp = listOf(appModule, remoteDataSourceModule)
