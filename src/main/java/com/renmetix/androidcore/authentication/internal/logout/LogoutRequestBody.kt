/*
 * Moshi-generated JSON body holding one redirectUrl string for logout.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class LogoutRequestBody(val redirectUrl: String)
