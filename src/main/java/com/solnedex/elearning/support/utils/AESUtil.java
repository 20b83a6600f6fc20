/*
 * Declares an empty utility class with no fields or methods.
 */
package com.solnedex.elearning.support.utils;

public class AESUtil {
}
