package com.renmetix.androidcore.content.messenger.conversations.group.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.lambda.DecoratedLambda
import app.style.LocalImageResource
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * A participant's avatar in the group's participant chips: the profile's picture cropped to a
 * circle, or the fallback image when the profile has none (DecoratedLambda kind 22).
 */
@Composable
fun ProfileAvatar(profile: Profile, fallback: LocalImageResource?) {
    DecoratedLambda(profile, 22, fallback).invoke(currentComposer, 0)
}
