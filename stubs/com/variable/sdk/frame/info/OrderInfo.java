// Plain stand-in for the channel SDK's OrderInfo: keeps the order's values and lists them.
package com.variable.sdk.frame.info;

import java.util.Arrays;
import java.util.Currency;

public class OrderInfo {

  private final Object[] values;

  public OrderInfo(double money, Currency currency, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, String diamondsCount,
      String channelListName, String rmbRatio, String productId, String productName,
      String productType, String cpOrderId, String dataType) {
    values = new Object[] {money, currency, gameName, serverId, serverName, roleId, roleName,
        roleLevel, diamondsCount, channelListName, rmbRatio, productId, productName, productType,
        cpOrderId, dataType};
  }

  @Override public String toString() {
    return "OrderInfo" + Arrays.toString(values);
  }
}
