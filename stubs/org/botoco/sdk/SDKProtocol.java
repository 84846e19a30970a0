// Stand-in for the org.botoco.sdk framework's SDKProtocol: a request to the game's account server,
// holding its protocol number and the fields put into it.
package org.botoco.sdk;

import java.util.Collections;

import org.json.JSONObject;

public class SDKProtocol extends JSONObject {

  public SDKProtocol(String protocol) {
    super(Collections.singletonMap("protocol", protocol));
  }
}
