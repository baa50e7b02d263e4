/*
 * Remote content for comments. It fixes the content kind to COMMENTS and null-checks the config
 * and context it passes to RemoteContentBase.
 */
package app.article.metadata;

import kotlin.jvm.internal.Intrinsics;

import app.channel.AppConfig;

import app.channel.ContentKind;

import app.search2.LorvaTo;

public final class CommentsContent extends RemoteContentBase {
    public CommentsContent(AppConfig appConfig, LorvaTo lorvaTo) {
        super(appConfig, lorvaTo, ContentKind.COMMENTS);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(lorvaTo, "context");
    }
}
