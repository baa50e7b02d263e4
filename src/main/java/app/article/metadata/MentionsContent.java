package app.article.metadata;

import Bb.l_2;

import app.channel.AppConfig;

import app.search2.ChildContext;

import app.channel.ContentKind;

import app.content.SharedStatementPool;

public final class MentionsContent extends SharedStatementPool {
    public final int limit;

    public MentionsContent(AppConfig appConfig, ChildContext childContext) {
        super(appConfig, childContext, ContentKind.MENTIONS);
        l_2.g(appConfig, "remoteConfig");
        l_2.g(childContext, "context");
        // limit is 2 for every instance, and no config value is consulted.
        this.limit = 2;
    }
}
