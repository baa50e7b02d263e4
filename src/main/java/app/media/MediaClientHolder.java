/*
 * Holds a preferences repository, a JSON adapter for JsonMaps.mapType taken from the shared
 * JsonCodec, and a ChannelChannelRepository built from the given ServiceFactory. fetchContent
 * hands a URI, a context and the profile flag to a LayoutType block that runs off the caller's
 * thread.
 */
package app.media;

import Ba.UncheckedJsonAdapter;
import android.content.Context;
import android.net.Uri;
import app.analytics.AppPreferencesRepository;
import app.config.ServiceFactory;
import app.database.ChannelChannelRepository;
import app.json3.JsonCodec;
import app.json3.JsonMaps;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaClientHolder {

  public final UncheckedJsonAdapter dispatcher;

  public final ChannelChannelRepository client;

  public MediaClientHolder(
      AppPreferencesRepository repository,
      ServiceFactory serviceFactory) {
    this.repository = repository;

    // The adapter is made once per holder and reused for each use of this holder.
    this.dispatcher = JsonCodec.get().adapter(JsonMaps.mapType);

    this.client = new ChannelChannelRepository(serviceFactory);
  }

  public final AppPreferencesRepository repository;

  /**
   * Static, so the holder is passed explicitly as owner. The final null given to LayoutType leaves
   * its last argument unset.
   */
  public static Object fetchContent(
      MediaClientHolder owner,
      Uri uri,
      Context context,
      boolean isProfile,
      SuspendLambda cont) {
    // Work for the URI runs inside LayoutType through withContext with Dispatchers.getIO(), and the result comes back
    // through cont.
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new LayoutType(uri, context, owner, isProfile, null),
        cont);
  }
}
