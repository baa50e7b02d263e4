/*
 * Client for the Google Play services client-telemetry service. Its overrides supply fixed values:
 * the service interface descriptor, a start action string, a constant, TelemetryFeatures.FEATURES
 * and true. They also supply a Bundle carrying the API name from options.
 */
package telemetry;

import connection.ConnectionListener;

import features.TelemetryFeatures;

import app.article2.ConversationDaoHolder;
import app.messaging.ChannelDeleter;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
  public final ChannelDeleter options;

  public TelemetryServiceClient(Context context, Looper looper, ConversationDaoHolder params, ChannelDeleter options, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
    super(context, looper, 270, params, connectionCallbacks, connectionFailedListener);
    this.options = options;
  }
  
  @Override
  public final int e() {
    return 203400000;
  }
  
  @Override
  public final IInterface o(IBinder iBinder) {
    if (iBinder == null)
      return null; 
    // queryLocalInterface finds an implementation living in this process; an existing
    // TelemetryServiceProxy is reused, and otherwise the binder is wrapped in a new proxy.
    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    return (iInterface instanceof TelemetryServiceProxy) ? (TelemetryServiceProxy)iInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }
  
  @Override
  public final Feature[] p() {
    return TelemetryFeatures.FEATURES;
  }
  
  @Override
  public final Bundle q() {
    ChannelDeleter options = this.options;
    options.getClass();
    Bundle bundle = new Bundle();
    String str = options.apiName;
    // A null apiName leaves the bundle empty instead of storing a null string.
    if (str != null)
      bundle.putString("api", str); 
    return bundle;
  }
  
  @Override
  public final String r() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }
  
  @Override
  public final String s() {
    return "com.google.android.gms.common.telemetry.service.START";
  }
  
  @Override
  public final boolean t() {
    return true;
  }
}
