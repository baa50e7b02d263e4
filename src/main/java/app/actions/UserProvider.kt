package app.actions

import Md.f_2

/**
 * Gives the user as a raw string, or null.
 */
internal interface UserProvider {
    @f_2("user")
    suspend fun getUser(): String?
}
