/*
 * Retrofit interface with three suspending GET calls: sport activities, the sport list, and one
 * sport by id. Each call takes the Authorization header value from the caller and returns the raw
 * Response. Callers must therefore check the status and a possibly null body themselves.
 */
package com.dradarel.userprofile.data.api

import com.dradarel.data.SportActivities
import com.dradarel.data.Sports
import com.dradarel.data.network.Sport
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface SportService {
    @GET("/sports/v2/activities/")
    @Headers("Content-Type: application/json")
    suspend fun getActivities(@Header("Authorization") authHeader: String): Response<SportActivities>
    
    @GET("/sports/v2/sports")
    @Headers("Content-Type: application/json")
    suspend fun getSports(@Header("Authorization") authHeader: String): Response<Sports>
    
    @GET("/sports/v2/sports/{sportId}")
    @Headers("Content-Type: application/json")
    suspend fun getSport(@Header("Authorization") authHeader: String, @Path("sportId") sportId: String): Response<Sport>
}
