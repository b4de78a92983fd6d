/*
 * Stand-in for the IronSource SDK's renamed ad info type com.ironsource.sdk.data.a, passed with a
 * product's show event.
 */
package com.ironsource.sdk.data;

/**
 * Extra information about a shown ad.
 */
public class a {
}
