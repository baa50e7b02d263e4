/*
 * Abstract base for remote-configured article content. It hands config, context and content kind
 * to SharedStatementPool, then null-checks the config and context.
 */
package app.article.metadata;

import kotlin.jvm.internal.Intrinsics;

import app.content.SharedStatementPool;

import app.channel.AppConfig;

import app.channel.ContentKind;

import app.search2.LorvaTo;

public abstract class RemoteContentBase extends SharedStatementPool {
    public RemoteContentBase(AppConfig appConfig, LorvaTo lorvaTo, ContentKind contentKind) {
        super(appConfig, lorvaTo, contentKind);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(lorvaTo, "articleContext");
    }
}
