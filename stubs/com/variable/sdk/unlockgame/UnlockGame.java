// Plain stand-in for the UnlockGame channel SDK: sign-in, billing, reports and sharing are not
// rebuilt. Each call writes one log line of its name and arguments, so a run shows what reached it.
// The guest account is one ssid for this device, made once and kept until it is cleared. Billing
// answers unpaid unless a test turns storePaid on.
package com.variable.sdk.unlockgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.variable.sdk.frame.ISDK;
import com.variable.sdk.frame.info.ErrorInfo;

import java.util.Arrays;
import java.util.Currency;
import java.util.UUID;

public class UnlockGame {

  /** Set by tests alone: the store then pays, and delivers a pre-registration reward. */
  public static boolean storePaid = false;

  private static final UnlockGame INSTANCE = new UnlockGame();
  private String guestSsid;

  public interface Callback<T> {
    void onSuccess(T result);

    void onError(ErrorInfo errorInfo);

    void onCancel();
  }

  public interface InitListener {
    void onAvailable(boolean result);
  }

  public static UnlockGame getInstance() {
    return INSTANCE;
  }

  private static void log(String name, Object... args) {
    Log.i("UnlockGame", name + Arrays.deepToString(args));
  }

  private synchronized String guestSsid() {
    if (guestSsid == null) {
      guestSsid = UUID.randomUUID().toString();
    }
    return guestSsid;
  }

  private static void report(String name, Callback<String> callback, Object... args) {
    log(name, args);
    callback.onSuccess(name);
  }

  public void onCreate(Activity activity, Bundle savedInstanceState) {
    log("onCreate", activity, savedInstanceState);
  }

  public void setDebug(boolean debug) {
    log("setDebug", debug);
  }

  public void translateInit(Activity activity, InitListener listener) {
    log("translateInit", activity);
    listener.onAvailable(true);
  }

  public void onRestart(Activity activity) {
    log("onRestart", activity);
  }

  public void onStart(Activity activity) {
    log("onStart", activity);
  }

  public void onResume(Activity activity) {
    log("onResume", activity);
  }

  public void onPause(Activity activity) {
    log("onPause", activity);
  }

  public void onStop(Activity activity) {
    log("onStop", activity);
  }

  public void onDestroy(Activity activity) {
    log("onDestroy", activity);
  }

  public void onNewIntent(Activity activity, Intent intent) {
    log("onNewIntent", activity, intent);
  }

  public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    log("onConfigurationChanged", activity, newConfig);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    log("onActivityResult", activity, requestCode, resultCode, data);
  }

  public void onBackPressed(Activity activity) {
    log("onBackPressed", activity);
  }

  public void onSaveInstanceState(Activity activity, Bundle outState) {
    log("onSaveInstanceState", activity, outState);
  }

  public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    log("onRestoreInstanceState", activity, savedInstanceState);
  }

  public boolean dispatchTouchEvent(Activity activity, MotionEvent ev) {
    log("dispatchTouchEvent", activity, ev);
    return false;
  }

  public boolean onTouchEvent(Activity activity, MotionEvent ev) {
    log("onTouchEvent", activity, ev);
    return false;
  }

  public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
    log("onKeyUp", activity, keyCode, event);
    return false;
  }

  public boolean onCreateOptionsMenu(Activity activity, Menu menu) {
    log("onCreateOptionsMenu", activity, menu);
    return false;
  }

  public boolean onOptionsItemSelected(Activity activity, MenuItem item) {
    log("onOptionsItemSelected", activity, item);
    return false;
  }

  public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    log("onWindowFocusChanged", activity, hasFocus);
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
      int[] grantResults) {
    log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
  }

  public void cdnResourcesRequestFlowLaunch(Activity activity, String cdnURL) {
    log("cdnResourcesRequestFlowLaunch", activity, cdnURL);
  }

  public void cdnResourcesRequestFlowComplete(Activity activity, String cdnURL) {
    log("cdnResourcesRequestFlowComplete", activity, cdnURL);
  }

  public void cdnResourcesRequestFlowError(Activity activity, String cdnURL, String errorMessage) {
    log("cdnResourcesRequestFlowError", activity, cdnURL, errorMessage);
  }

  public void appGuestLogin(Activity activity, Callback<String> callback) {
    log("appGuestLogin", activity);
    callback.onSuccess(guestSsid());
  }

  public void appUserCenterPopUp(Activity activity, Callback<String> callback) {
    log("appUserCenterPopUp", activity);
    callback.onSuccess(guestSsid());
  }

  public void askClearAppGuestInfoPopUp(Activity activity, Callback<String> callback) {
    log("askClearAppGuestInfoPopUp", activity);
    synchronized (this) {
      guestSsid = null;
    }
    callback.onSuccess("cleared");
  }

  public void guestBindingPopUp(Activity activity, Callback<String> callback) {
    log("guestBindingPopUp", activity);
    callback.onSuccess(guestSsid());
  }

  public void reportServerSelect(Activity activity, String gameName, String serverId,
      String serverName, Callback<String> callback) {
    report("reportServerSelect", callback, activity, gameName, serverId, serverName);
  }

  public void reportRoleCreate(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleCreate", callback, activity, gameName, serverId, serverName, roleId, roleName,
        roleLevel);
  }

  public void reportRoleEnter(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleEnter", callback, activity, gameName, serverId, serverName, roleId, roleName,
        roleLevel);
  }

  public void reportRoleLevelUp(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleLevelUp", callback, activity, gameName, serverId, serverName, roleId,
        roleName, roleLevel);
  }

  public void reportRoleCompleteNewbie(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleCompleteNewbie", callback, activity, gameName, serverId, serverName, roleId,
        roleName, roleLevel);
  }

  public void reportRoleCompleteAllDailyTask(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleCompleteAllDailyTask", callback, activity, gameName, serverId, serverName,
        roleId, roleName, roleLevel);
  }

  public void reportRoleJoinGameGuild(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleJoinGameGuild", callback, activity, gameName, serverId, serverName, roleId,
        roleName, roleLevel);
  }

  public void reportRoleQuit(Activity activity, String gameName, String serverId,
      String serverName, String roleId, String roleName, int roleLevel, Callback<String> callback) {
    report("reportRoleQuit", callback, activity, gameName, serverId, serverName, roleId, roleName,
        roleLevel);
  }

  public void payInApp(Activity activity, double money, Currency currency, String gameName,
      String serverId, String serverName, String roleId, String roleName, int roleLevel,
      String diamondsCount, String channelListName, String rmbRatio, String productId,
      String productName, String cpOrderId, String dataType, Callback<String> callback) {
    log("payInApp", activity, money, currency, gameName, serverId, serverName, roleId, roleName,
        roleLevel, diamondsCount, channelListName, rmbRatio, productId, productName, cpOrderId,
        dataType);
    if (storePaid) {
      callback.onSuccess(cpOrderId);
    } else {
      callback.onError(new ErrorInfo("unpaid"));
    }
  }

  public void setSubmitCpTradeSnFlow(final ISDK.SubmitCpTradeSnListener listener) {
    log("setSubmitCpTradeSnFlow", listener);
    if (storePaid) {
      final String tradeSn = "trade-" + UUID.randomUUID();
      new Thread(new Runnable() {
        @Override public void run() {
          log("submitRequestSync", tradeSn, listener.submitRequestSync(tradeSn));
        }
      }).start();
    }
  }

  public void fbShareLink(Activity activity, int type, String url, String text,
      Callback<String> callback) {
    report("fbShareLink", callback, activity, type, url, text);
  }

  public String getGameInviteShareLink(Activity activity, String serverId, String serverName,
      String params, String inviteCode, int serverNumber, String roleLevel) {
    log("getGameInviteShareLink", activity, serverId, serverName, params, inviteCode, serverNumber,
        roleLevel);
    return "https://invite.example/share?serverId=" + serverId + "&serverName=" + serverName
        + "&params=" + params + "&inviteCode=" + inviteCode + "&serverNumber=" + serverNumber
        + "&roleLevel=" + roleLevel;
  }

  public void openLinks(Activity activity, String url) {
    log("openLinks", activity, url);
  }

  public void openFacebookPage(Activity activity, String url) {
    log("openFacebookPage", activity, url);
  }

  public void openGooglePlayStore(Activity activity) {
    log("openGooglePlayStore", activity);
  }
}
