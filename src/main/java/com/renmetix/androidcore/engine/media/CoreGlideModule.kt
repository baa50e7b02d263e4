/*
 * Configures Glide for the app with a disk cache in the internal cache directory, ARGB_8888
 * decoding for bitmaps and GIFs by default, and custom model loaders. Uri models get Glide's
 * UrlUriLoader appended. The GlideUrl-to-InputStream loader is replaced with a
 * ResizingUrlLoaderFactory built from the app's components. The @GlideModule annotation marks this
 * class as the app's Glide configuration.
 */
package com.renmetix.androidcore.engine.media

import android.content.Context
import android.net.Uri
import app.attachments.ResizingUrlLoaderFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import java.io.InputStream
import com.bumptech.glide.load.model.UrlUriLoader
import app.main.components

@GlideModule
class CoreGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 220 MiB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 230686720))
        builder.setDefaultRequestOptions(
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val appComponent = context.components
        // http(s) Uri models load as GlideUrl (Glide's UrlUriLoader), and GlideUrl models through a
        // factory that uses the component's pool and URL cache.
        registry.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
        // replace drops every loader already registered for GlideUrl to InputStream, so all
        // GlideUrl loads go through this factory.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            ResizingUrlLoaderFactory(
                /* pool = */ context.components.notificationHelper,
                /* urlCache = */ appComponent.serviceFactory
            ) as ModelLoaderFactory<GlideUrl, InputStream>
        )
    }
}
