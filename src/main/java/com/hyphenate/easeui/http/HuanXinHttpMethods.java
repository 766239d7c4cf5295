/*
 * Declares an empty public class with no fields or methods.
 */
package com.hyphenate.easeui.http;

public class HuanXinHttpMethods {
}
