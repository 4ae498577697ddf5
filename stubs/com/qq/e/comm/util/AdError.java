/* Stand-in for the Tencent GDT ad SDK (not served by any registry): the error a failed request reports. */
package com.qq.e.comm.util;

public class AdError {
  private final int errorCode;
  private final String errorMsg;

  public AdError(int errorCode, String errorMsg) {
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  /** What the stand-in answers when the app id or the placement id is empty. */
  public static AdError emptyId() {
    return new AdError(1, "empty id");
  }
}
