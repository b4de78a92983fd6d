/*
 * Stand-in for the IronSource SDK's renamed error type com.ironsource.mediationsdk.logger.b, which
 * adapter listeners receive with an error event.
 */
package com.ironsource.mediationsdk.logger;

/**
 * An error reported by a mediation adapter.
 */
public class b {
}
