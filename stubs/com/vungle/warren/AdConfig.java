// Stand-in for Vungle's play settings (defaults only).
package com.vungle.warren;

public class AdConfig {
}
