/*
 * Declares a public class with no fields or methods.
 */
package com.dorrovik.mall.data;

public class VerificationCodeResult {
}
