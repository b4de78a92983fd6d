/*
 * Stand-in for the IronSource SDK's renamed adapter type com.ironsource.mediationsdk.m, the network
 * adapter that adapter state events name.
 */
package com.ironsource.mediationsdk;

/**
 * A mediation network adapter as adapter listeners see it.
 */
public class m {
}
