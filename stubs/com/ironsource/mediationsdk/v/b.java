/*
 * Stand-in for the IronSource SDK's renamed error callback type com.ironsource.mediationsdk.v.b,
 * which a request helper tells of a failed request.
 */
package com.ironsource.mediationsdk.v;

/**
 * Told of a request failure with a short description.
 */
public interface b {
    void a(String error);
}
