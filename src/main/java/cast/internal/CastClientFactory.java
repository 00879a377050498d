/*
 * Builds the Cast client for the API framework from the options object it is given. It requires
 * that object to be a CastApiOptions, not null.
 */
package cast.internal;

import android.content.Context;
import android.os.Looper;

import castapi.CastApiOptions;
import castcore.CastClient;
import common.ClientSettings;
import common.Preconditions;
import gmsapi.ApiDefinition.ClientBuilder;
import gmsapi.ApiDefinition.ClientInstance;
import gmsapi.ConnectionCallbacks;

public final class CastClientFactory extends ClientBuilder {
    @Override // gmsapi.ApiDefinition.ClientBuilder
    public final ClientInstance buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks.Connected connected, ConnectionCallbacks.Failed failed) {
        CastApiOptions castApiOptions = (CastApiOptions) obj;
        Preconditions.requireNotNull(castApiOptions, "Setting the API options is required.");
        // Copies the device, listener and extras out of the options, passes a fixed 0, and hands
        // on both connection callbacks.
        return new CastClient(context, looper, clientSettings, castApiOptions.device, 0, castApiOptions.listener, castApiOptions.extras, connected, failed);
    }
}
