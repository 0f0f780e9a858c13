/*
 * Wires networking into Koin as one shared OkHttpClient and one SolbevexRemoteApi built on it.
 * createOkHttpClient returns an unbuilt builder, which the module builds. createWebService binds
 * Retrofit, with a restricted Gson, to that client and a base URL.
 */
package com.solbevex.app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbevex.app.data.remote.SolbevexRemoteApi
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createOkHttpClient(): OkHttpClient.Builder {

    return OkHttpClient.Builder()
        .connectTimeout(600, TimeUnit.MINUTES)
        .readTimeout(600, TimeUnit.MINUTES)
        .writeTimeout(600, TimeUnit.MINUTES)
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        })
}


/**
 * Being reified, T can be turned into T::class.java, the interface Retrofit implements.
 */
inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: String
): T {
    // Only @Expose fields are read or written; volatile fields are excluded as well as static and
    // transient ones.
    val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
        .create()


    // Retrofit rejects a base URL that does not end in a slash.
    val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create(gson)
        )
        .build()
    return retrofit.create(T::class.java)
}


val remoteDataSourceModule: Module = module {
    single {
        createOkHttpClient()
            .build()
    }
    single {
        // The base URL comes from the solbevex.backoffice.url system property, with a fixed
        // fallback when it is unset.
        createWebService<SolbevexRemoteApi>(
            get(),
            System.getProperty("solbevex.backoffice.url") ?: "https://backoffice.example/"
        )
    }
}
