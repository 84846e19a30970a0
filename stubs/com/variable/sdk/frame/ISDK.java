// Plain stand-in for the channel SDK's ISDK: only the hook that the game registers to turn a
// store trade serial into an order.
package com.variable.sdk.frame;

import com.variable.sdk.frame.info.OrderInfo;

public interface ISDK {

  interface SubmitCpTradeSnListener {
    OrderInfo submitRequestSync(String tradeSn);
  }
}
