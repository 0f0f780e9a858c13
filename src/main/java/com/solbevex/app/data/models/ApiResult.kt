/*
 * Generic Gson wrapper around a result value that may be null.
 */
package com.solbevex.app.data.models

import com.google.gson.annotations.Expose

class ApiResult<T>(
    @Expose
    val result : T?
)
