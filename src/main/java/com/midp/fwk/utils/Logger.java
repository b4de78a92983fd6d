package com.midp.fwk.utils;

/**
 * The framework logger under the name some callers use; everything is {@link LogUtils}.
 */
public class Logger extends LogUtils {
}
