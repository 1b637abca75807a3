/*
 * Lazily created shared holder for a payment amount and batch number.
 */
package com.renrezo.bibf.tools;

public class WeChatUtils {

  private static WeChatUtils mInstance;
  public double amount;
  public String batchNo;

  public static WeChatUtils getInstance() {
    if (mInstance == null) {
      mInstance = new WeChatUtils();
    }
    return mInstance;
  }
}
