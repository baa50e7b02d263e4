package app.auth

import android.content.SharedPreferences

/** The shared preferences that hold the login tokens ("authToken", "refreshToken", "tokenExpiration"). */
class AuthPreferences(val preferences: SharedPreferences)
