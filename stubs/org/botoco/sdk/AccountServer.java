// Plain stand-in for the game's account server. Protocol 10005 logs a guest in by its ssid: a
// non-empty ssid gets a success answer whose account fields come from that ssid; an empty ssid or
// another protocol gets a failure answer.
package org.botoco.sdk;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountServer {

  private AccountServer() {
  }

  static String answer(SDKProtocol protocol) {
    String ssid = protocol.optString("ssid");
    JSONObject answer = new JSONObject();
    try {
      boolean success = "10005".equals(protocol.optString("protocol")) && !ssid.isEmpty();
      answer.put("isSuc", success);
      if (success) {
        String userID = Integer.toString(ssid.hashCode() & Integer.MAX_VALUE);
        answer.put("userID", userID);
        answer.put("sdkUserID", ssid);
        answer.put("username", "user" + userID);
        answer.put("sdkUsername", "guest-" + ssid);
        answer.put("token", Integer.toHexString((userID + ssid).hashCode()));
        answer.put("user_type", "guest");
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return answer.toString();
  }
}
