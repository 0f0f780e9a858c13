/*
 * Declares the Retrofit endpoints of the back office: database version check, countries by
 * language, news by language and country, and user profile create and edit. Each call suspends and
 * maps JSON through the converter of the Retrofit instance it is created with. The leading slash
 * resolves each path from the base URL's host root.
 */
package com.solbevex.app.data.remote

import com.solbevex.app.data.models.ApiResult
import com.solbevex.app.data.models.News
import com.solbevex.app.data.models.RemoteUser
import com.solbevex.app.data.models.User
import com.solbevex.app.data.models.VersionCheck
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SolbevexRemoteApi {

    /**
     * Get the last version of the country database
     */
    @Headers("Content-type: application/json")
    @GET("/api/version/check")
    suspend fun getLastDatabaseVersion(): VersionCheck

    /**
     * Get all the available countries into a json database
     */
    @Headers("Content-type: application/json")
    @GET("/api/countries/{lang}")
    suspend fun getAllCountriesWithDatabase(@Path("lang") lang: String): HashMap<String, String>


    /**
     * Get all the news for a language and a country
     */
    @Headers("Content-type: application/json")
    @GET("/api/news/{lang}/{country}")
    suspend fun getAllNews(@Path("lang") lang: String, @Path("country") country: String): List<News>


    @Headers("Content-type: application/json")
    @POST("/api/user_profile/create")
    suspend fun createUser(@Body user: RemoteUser): ApiResult<RemoteUser>

    /**
     * The uid fills the path segment; the result type is ApiResult<User>, unlike createUser's
     * ApiResult<RemoteUser>.
     */
    @Headers("Content-type: application/json")
    @POST("/api/user_profile/edit/{uid}")
    suspend fun updateUser(@Path("uid") id:String, @Body user: RemoteUser): ApiResult<User>

}
