// Stand-in for the org.botoco.sdk framework's SDKBase, the base of the adapter that the Unity side
// loads: it declares the hooks that the adapter fills, and runs protocols against AccountServer.
package org.botoco.sdk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import org.botoco.sdk.model.PayParams;
import org.botoco.sdk.model.ProductIdParams;
import org.botoco.sdk.model.SDKToken;
import org.botoco.sdk.model.UserExtraData;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SDKBase {

  /** Receives the server's answer to a protocol. */
  public interface ProtocolExecutionListener {
    void onFinish(String result);
  }

  /** Sends the protocol to the account server and hands its answer to the listener. */
  protected void executeProtocol(SDKProtocol protocol, ProtocolExecutionListener listener) {
    listener.onFinish(AccountServer.answer(protocol));
  }

  /** Reads an account server answer into a token. */
  protected SDKToken parseSDKToken(String json) throws JSONException {
    JSONObject answer = new JSONObject(json);
    SDKToken token = new SDKToken();
    token.setSuc(answer.getBoolean("isSuc"));
    token.setUserID(answer.optString("userID"));
    token.setSdkUserID(answer.optString("sdkUserID"));
    token.setUsername(answer.optString("username"));
    token.setSdkUsername(answer.optString("sdkUsername"));
    token.setToken(answer.optString("token"));
    token.setUser_type(answer.optString("user_type"));
    return token;
  }

  protected abstract SDKUnityContext getSDKUnityContext();

  public abstract void onActivityCreate(SDKUnityContext context, Bundle savedInstanceState);

  public abstract boolean SDKBaseTranslatedInit();

  public abstract boolean onTouchEvent(MotionEvent ev);

  public abstract boolean onKeyUp(int keyCode, KeyEvent event);

  public abstract boolean onCreateOptionsMenu(Menu menu);

  public abstract boolean onOptionsItemSelected(MenuItem item);

  public abstract void onActivityWindowFocusChanged(boolean hasFocus);

  public abstract void onActivityRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults);

  public abstract void init();

  public abstract void cdnResourcesRequestFlowLaunch(String cdnURL);

  public abstract void cdnResourcesRequestFlowComplete(String cdnURL);

  public abstract void cdnResourcesRequestFlowError(String cdnURL, String errorMessage);

  public abstract void login();

  public abstract void loginCustom(String ssid);

  public abstract void userCenterPopUp();

  public abstract void clearAppGuestInfoPopUp();

  public abstract void switchLogin();

  public abstract void sdkaccountBind();

  public abstract void preRegistration();

  public abstract void getMakeGift(ProductIdParams params);

  public abstract void logout(String roleID, String roleName, String userID, String roleLevel);

  public abstract void exit();

  public abstract boolean isSupportAccountCenter();

  public abstract boolean isSupportExit();

  public abstract boolean isSupportLogout();

  public abstract void sdkRebirth();

  public abstract void submitExtraData(UserExtraData data);

  public abstract void pay(PayParams params);

  public abstract void showAccountCenter();

  public abstract void FBShare();

  public abstract void openTwitterURL();

  public abstract void giveALike();

  public abstract void Invite(String serverId, String prams, String yaoqing, String serverNumber,
      String roleLevel);

  public abstract void goToShop();
}
