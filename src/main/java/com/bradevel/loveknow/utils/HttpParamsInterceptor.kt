/*
 * Rewrites each outgoing request before it is sent. The signed copy from SignUtil comes first, and
 * the Authorization header is set on that copy only when a non-empty token exists.
 */
package com.bradevel.loveknow.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to both Retrofit clients: signs every request (SignUtil adds the device, sign and
 * timestamp headers) and, while a user is logged in, sends the login token as
 * "Authorization: <token_type> <access_token>".
 */
class HttpParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = SignUtil.sign(chain.request())
        val user = UserManager.currentUser
        val token = user?.accessToken
        if (!token.isNullOrEmpty()) {
            val type = user.tokenType
            // With tokenType "Bearer" and token "abc" the header is "Bearer abc"; an empty type
            // sends "abc" alone. header() replaces any earlier value.
            request = request.newBuilder()
                .header("Authorization", if (type.isNullOrEmpty()) token else "$type $token")
                .build()
        }
        return chain.proceed(request)
    }
}
