package com.renmetix.androidcore.content.reporter

import app.article.metadata.UploadConfig

/*
 * What the post form (EditPostFragment) reads of the upload settings: the settings section itself,
 * and whether images and videos may be added.
 */

val UploadConfig.settings: Map<*, *>? get() = getConfig()

val UploadConfig.allowImages: Boolean get() = canAddImage()

val UploadConfig.allowVideo: Boolean get() = canAddVideo()
