// Stand-in for the org.botoco.sdk framework's Unity player activity. The Unity side that receives
// callbacks is not here: each callback is one log line holding its name and text.
package org.botoco.sdk;

import android.app.Activity;
import android.util.Log;

public class SDKUnityContext extends Activity {

  public void sendCallback(String name, String text) {
    Log.i("UnityCallback", name + " " + text);
  }
}
