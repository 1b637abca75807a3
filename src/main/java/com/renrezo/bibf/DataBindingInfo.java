/*
 * Declares an empty public class with no fields or methods.
 */
package com.renrezo.bibf;

public class DataBindingInfo {
}
