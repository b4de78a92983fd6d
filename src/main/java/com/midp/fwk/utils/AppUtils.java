package com.midp.fwk.utils;

/**
 * {@link PackageUtils} under the name some callers use.
 */
public class AppUtils extends PackageUtils {
}
