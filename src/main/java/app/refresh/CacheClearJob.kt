package app.refresh

import Rc.H_2
import app.database.ChannelSourceRepository

suspend fun H_2.clearCache(repository: ChannelSourceRepository) {
    this.h()
    // Runs after h(); if h() throws, cachedValue stays set.
    repository.cachedValue = null
}
