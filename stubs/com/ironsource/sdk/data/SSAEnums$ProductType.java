/*
 * Stand-in for the IronSource SDK's product type enum com.ironsource.sdk.data.SSAEnums$ProductType,
 * which keys product callbacks.
 */
package com.ironsource.sdk.data;

/**
 * The ad product a callback is about.
 */
public enum SSAEnums$ProductType {
    RewardedVideo,
    Interstitial,
    OfferWall
}
