package app.cast.client;

import app.gms.client.ApiCallContext;

/**
 * The client connected to the Cast device controller service; its service is an
 * {@link app.cast.media.BinderProxy}.
 */
public interface CastClient extends ApiCallContext {
}
