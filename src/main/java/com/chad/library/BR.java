/*
 * Four integer constants numbered 0 to 3, one per listed name.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int exhibitor = 1;

  public static final int item = 2;

  public static final int viewModel = 3;
}
