/*
 * Checks how Result.handleCodes classifies a Retrofit response by status code. Any 2xx is SUCCESS
 * carrying the body, 401 is EXPIRED_AUTH, and other error codes are ERROR with no data.
 */
package com.dradarel.data.network

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

class ResultTest {

    @Test
    fun `2xx is success with the body, even an empty one`() {
        val ok = Result.handleCodes(Response.success("body"), "fallback")
        assertEquals(Result.Status.SUCCESS, ok.status)
        assertEquals("body", ok.data)

        // A 204 with no body still counts as success: the code decides the status, not the body.
        val created = Result.handleCodes(Response.success<String>(204, null), "fallback")
        assertEquals(Result.Status.SUCCESS, created.status)
        assertNull(created.data)
    }

    @Test
    fun `401 is expired auth, any other code an error`() {
        val expired = Result.handleCodes(Response.error<String>(401, "".toResponseBody()), "fallback")
        assertEquals(Result.Status.EXPIRED_AUTH, expired.status)

        val failed = Result.handleCodes(Response.error<String>(500, "boom".toResponseBody()), "fallback")
        assertEquals(Result.Status.ERROR, failed.status)
        assertNull(failed.data)
    }
}
