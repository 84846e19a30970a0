// Plain stand-in for the channel SDK's ErrorInfo: why a request failed.
package com.variable.sdk.frame.info;

public class ErrorInfo {

  private final String message;

  public ErrorInfo(String message) {
    this.message = message;
  }

  @Override public String toString() {
    return "ErrorInfo[" + message + "]";
  }
}
