package app.auth.login

import Md.a_2
import Md.o_2
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody

internal interface LoginApi {
    /**
     * The response is a nullable, loosely typed map, so callers read each field by key.
     */
    @o_2("token")
    suspend fun requestToken(@a_2 body: TokenRequestBody): Map<String, Any?>?
}
