/*
 * Drives the SDK adapter under Robolectric and checks each job by the log lines it leaves:
 * UnlockGame writes one line per call under the tag "UnlockGame", and SDKUnityContext writes one
 * line per Unity callback under "UnityCallback". start() builds a fresh activity and SDK before
 * every test and then empties ShadowLog, so each test compares only the lines its own calls
 * produce. unpaid() turns the static storePaid flag back off, because UnlockGame reads it on every
 * payment and pre-registration and it would otherwise carry into later tests. call() builds the
 * line UnlockGame would log, calls() and callbacks() read the logged lines back, and waitFor()
 * polls for callbacks that arrive from another thread. role() and fill() build the fixed role and
 * purchase inputs that UnityHostExample also uses.
 */
package com.pelraro.mmorpg.unlock.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.variable.sdk.unlockgame.UnlockGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.botoco.sdk.SDKUnityContext;
import org.botoco.sdk.model.PayParams;
import org.botoco.sdk.model.ProductIdParams;
import org.botoco.sdk.model.UserExtraData;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job of SDK as the game calls it, read from what reached UnlockGame and Unity. */
@RunWith(RobolectricTestRunner.class)
public class SDKTest {

  /**
   * Game name that each report and order is expected to carry; the expected lines are compared as
   * whole strings, so it must match SDK's value exactly.
   */
  private static final String GAME = "グランドレジェンド";
  /**
   * Expected middle of OrderInfo's text for fill()'s purchase, in constructor order, so fill()'s
   * values are expected in these slots: diamondsCount gem_60, channelListName "60 gems", rmbRatio
   * 1:60, productId gem_60, productName 60. It ends open on ", " because the pre-registration test
   * appends productType, cpOrderId and dataType and the closing brackets.
   */
  private static final String ORDER =
      "[0.99, USD, " + GAME + ", 7, Aurora, r-1, Hero, 70, gem_60, 60 gems, 1:60, gem_60, 60, ";

  private SDKUnityContext activity;
  private SDK sdk;

  /**
   * onActivityCreate logs onCreate and setDebug lines (see startAndInit), so the log is cleared
   * afterwards to keep them out of every other test's expected lists.
   */
  @Before public void start() {
    activity = Robolectric.buildActivity(SDKUnityContext.class).create().get();
    sdk = new SDK();
    sdk.onActivityCreate(activity, null);
    ShadowLog.clear();
  }

  /**
   * storePaid is static on UnlockGame, so a test that sets it would otherwise make later tests'
   * payments succeed.
   */
  @After public void unpaid() {
    UnlockGame.storePaid = false;
  }

  /**
   * Uses its own SDK with a non-null Bundle to show that the saved state reaches onCreate
   * unchanged; the shared sdk was created with null.
   */
  @Test public void startAndInit() {
    Bundle state = new Bundle();
    state.putString("saved", "yes");
    SDK game = new SDK();
    game.onActivityCreate(activity, state);
    assertEquals(Arrays.asList(call("onCreate", state), "setDebug[false]"), calls());
    game.init();
    // init is expected to send OnInitSuc twice; "null" is how string concatenation prints a null
    // callback text.
    assertEquals(Arrays.asList("OnInitSuc null", "OnInitSuc null"), callbacks());
    assertTrue(game.SDKBaseTranslatedInit());
    // translateInit answers onAvailable(true) at once, so SDKBaseTranslatedInit is expected to
    // return true in the same call.
    assertTrue(calls().contains(call("translateInit")));
  }

  @Test public void lifecycleAndInputReachUnlockGame() {
    Intent intent = new Intent("open");
    Configuration config = new Configuration();
    Bundle state = new Bundle();
    MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
    KeyEvent key = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
    String[] permissions = {"android.permission.CAMERA"};
    int[] grants = {0};
    sdk.onActivityRestart(activity);
    sdk.onActivityStart(activity);
    sdk.onActivityResume(activity);
    sdk.onActivityPause(activity);
    sdk.onActivityStop(activity);
    sdk.onActivityDestroy(activity);
    sdk.onActivityNewIntent(intent);
    sdk.onActivityConfigurationChanged(config);
    sdk.onActivityResult(1, 2, intent);
    sdk.onActivityBackPressed();
    sdk.onSaveInstanceState(state);
    sdk.onRestoreInstanceState(state);
    // Each boolean hook is expected to return false here, which is also what UnlockGame answers
    // for every one of them.
    assertFalse(sdk.dispatchTouchEvent(touch));
    assertFalse(sdk.onTouchEvent(touch));
    assertFalse(sdk.onKeyUp(KeyEvent.KEYCODE_BACK, key));
    assertFalse(sdk.onCreateOptionsMenu(null));
    assertFalse(sdk.onOptionsItemSelected(null));
    sdk.onActivityWindowFocusChanged(true);
    sdk.onActivityRequestPermissionsResult(3, permissions, grants);
    // Lines are logged in call order, so this list must follow the calls above one for one. The
    // (Object) null casts pass one null argument; an uncast null would reach call() as a null
    // array and Arrays.asList would throw.
    assertEquals(Arrays.asList(call("onRestart"), call("onStart"), call("onResume"),
        call("onPause"), call("onStop"), call("onDestroy"), call("onNewIntent", intent),
        call("onConfigurationChanged", config), call("onActivityResult", 1, 2, intent),
        call("onBackPressed"), call("onSaveInstanceState", state),
        call("onRestoreInstanceState", state), call("dispatchTouchEvent", touch),
        call("onTouchEvent", touch), call("onKeyUp", KeyEvent.KEYCODE_BACK, key),
        call("onCreateOptionsMenu", (Object) null), call("onOptionsItemSelected", (Object) null),
        call("onWindowFocusChanged", true),
        call("onRequestPermissionsResult", 3, permissions, grants)), calls());
  }

  @Test public void cdnFlowReportsUrlAndMessage() {
    sdk.cdnResourcesRequestFlowLaunch("https://cdn.example/res");
    sdk.cdnResourcesRequestFlowComplete("https://cdn.example/res");
    sdk.cdnResourcesRequestFlowError("https://cdn.example/res", "timeout");
    assertEquals(Arrays.asList(call("cdnResourcesRequestFlowLaunch", "https://cdn.example/res"),
        call("cdnResourcesRequestFlowComplete", "https://cdn.example/res"),
        call("cdnResourcesRequestFlowError", "https://cdn.example/res", "timeout")), calls());
  }

  /**
   * The second login() must not produce a second OnLoginSuc. The account fields come from the
   * account server's answer to the guest ssid.
   */
  @Test public void guestLoginSendsTheAccountOnce() throws Exception {
    sdk.login();
    sdk.login();
    assertEquals(1, count("OnLoginSuc"));
    JSONObject login = loginAnswer();
    assertTrue(login.getBoolean("isSuc"));
    assertFalse(login.getBoolean("isSwitchAccount"));
    for (String field : new String[] {"userID", "sdkUserID", "username", "sdkUsername", "token"}) {
      assertFalse(field, login.getString(field).isEmpty());
    }
    // The server answer names this field user_type; the JSON sent to Unity is expected to carry it
    // as userType.
    assertEquals("guest", login.getString("userType"));
  }

  /** Jobs 6, 7, 8 and 10 let login() run again; nothing else does. */
  @Test public void loginRunsOnceUntilEachReset() {
    Runnable[] resets = {sdk::switchLogin, sdk::clearAppGuestInfoPopUp, sdk::sdkaccountBind,
        () -> sdk.logout("r-1", "Hero", "u-1", "70")};
    // Round n makes two login() calls and expects the total to reach n + 1, then runs reset n. The
    // final login after the fourth reset brings the total to 5.
    for (int reset = 0; reset < resets.length; reset++) {
      sdk.login();
      sdk.login();
      assertEquals(reset + 1, count("OnLoginSuc"));
      resets[reset].run();
    }
    sdk.login();
    assertEquals(resets.length + 1, count("OnLoginSuc"));
  }

  @Test public void userCentreLogsOutThenInAgainLaterWhenARoleHadEntered() throws Exception {
    sdk.userCenterPopUp();
    // The login after the logout comes from another thread, so the test polls instead of reading
    // the log at once.
    waitFor("OnLoginSuc");
    assertEquals("OnLogout null", callbacks().get(0));
    assertTrue(loginAnswer().getBoolean("isSuc"));
    sdk.submitExtraData(role(SDK.DATATYPE_ENTER_GAME, "65"));
    // Clearing here matters for waitFor below: it returns the first matching line, and the first
    // popup's OnLoginSuc would otherwise satisfy it at once.
    ShadowLog.clear();
    sdk.userCenterPopUp();
    // Once a role has entered the game, only OnLogout is expected within this second; the new
    // login must arrive later.
    Thread.sleep(1000);
    assertEquals(Arrays.asList("OnLogout null"), callbacks());
    waitFor("OnLoginSuc");
  }

  @Test public void clearGuestInfoLogsOut() {
    sdk.clearAppGuestInfoPopUp();
    assertEquals(Arrays.asList("OnLogout null"), callbacks());
  }

  @Test public void accountBindSendsTheBoundAccount() throws Exception {
    sdk.login();
    String account = loginAnswer().getString("sdkUserID");
    sdk.sdkaccountBind();
    // Index 1 because index 0 is the OnLoginSuc line. The bound account equals the login's
    // sdkUserID since guestBindingPopUp returns the same guest ssid that login received.
    assertEquals("OnAcountBindSuc " + account, callbacks().get(1));
  }

  @Test public void preRegistrationGiftBecomesAnOrder() throws Exception {
    // Set before preRegistration: setSubmitCpTradeSnFlow starts its trade thread only while
    // storePaid is true.
    UnlockGame.storePaid = true;
    sdk.preRegistration();
    String tradeSn = waitFor("OnRegisteredProductId").substring("OnRegisteredProductId ".length());
    // Built by hand rather than with call(), because the trade thread logs submitRequestSync with
    // the serial and the OrderInfo and no activity.
    String order = "submitRequestSync[" + tradeSn + ", OrderInfo" + ORDER + "inapp, order-1, 2]]";
    // A gift sent before the hook waits is lost, as getMakeGift documents: send until it lands.
    for (int tries = 0; tries < 200 && !calls().contains(order); tries++) {
      // fill is generic, so it returns the ProductIdParams that getMakeGift takes.
      sdk.getMakeGift(fill(new ProductIdParams()));
      Thread.sleep(10);
    }
    assertTrue(calls().contains(order));
  }

  @Test public void logoutReportsQuitOnlyForAUser() {
    sdk.submitExtraData(role(SDK.DATATYPE_SELECT_SERVER, "1"));
    ShadowLog.clear();
    // With a null userID, logout is expected to report nothing at all.
    sdk.logout("r-1", "Hero", null, "70");
    assertEquals(0, calls().size());
    sdk.logout("r-1", "Hero", "u-1", "70");
    // Server 7 and Aurora come from the earlier select-server data, and the level text "70" is
    // expected as the int 70.
    assertEquals(Arrays.asList(call("reportRoleQuit", GAME, "r-1", "Aurora", "Hero", "u-1", 70)),
        calls());
  }

  @Test public void roleReportsByDataType() {
    // Seven data types give six expected lines, so one of them is expected to report nothing. The
    // int server ID 7 appears as the text "7", and level "65" as the int 65.
    for (int dataType = 1; dataType <= 7; dataType++) {
      sdk.submitExtraData(role(dataType, "65"));
    }
    List<String> expected = new ArrayList<>();
    expected.add(call("reportServerSelect", GAME, "7", "Aurora"));
    for (String report : new String[] {"reportRoleCreate", "reportRoleEnter", "reportRoleLevelUp",
        "reportRoleCompleteAllDailyTask", "reportRoleJoinGameGuild"}) {
      expected.add(call(report, GAME, "7", "Aurora", "r-1", "Hero", 65));
    }
    assertEquals(expected, calls());
  }

  @Test public void newbieCompletesOnceOnFirstLevelUpTo70AfterEnteringBelow() {
    sdk.submitExtraData(role(SDK.DATATYPE_ENTER_GAME, "65"));
    sdk.submitExtraData(role(SDK.DATATYPE_LEVEL_UP, "69"));
    assertEquals(0, count("reportRoleCompleteNewbie"));
    // Only the first level-up reaching 70 after entering below it reports; 71, re-entering at 70
    // and then 80 must add nothing. Other reports are filtered out because each submit also logs
    // its own report.
    sdk.submitExtraData(role(SDK.DATATYPE_LEVEL_UP, "70"));
    sdk.submitExtraData(role(SDK.DATATYPE_LEVEL_UP, "71"));
    sdk.submitExtraData(role(SDK.DATATYPE_ENTER_GAME, "70"));
    sdk.submitExtraData(role(SDK.DATATYPE_LEVEL_UP, "80"));
    assertEquals(Arrays.asList(call("reportRoleCompleteNewbie", GAME, "7", "Aurora", "r-1", "Hero",
        70)), calls().stream().filter(line -> line.startsWith("reportRoleCompleteNewbie"))
        .collect(Collectors.toList()));
  }

  @Test public void payReachesUnityOnlyWhenPaid() {
    sdk.pay(fill(new PayParams()));
    assertEquals(Arrays.asList(call("payInApp", 0.99, "USD", GAME, "7", "Aurora", "r-1", "Hero",
        70, "gem_60", "60 gems", "1:60", "gem_60", "60", "order-1", "2")), calls());
    // An unpaid store answers onError, which is expected to send no Unity callback at all.
    assertEquals(0, callbacks().size());
    UnlockGame.storePaid = true;
    sdk.pay(fill(new PayParams()));
    // UnlockGame passes cpOrderId to onSuccess, so the paid callback carries order-1.
    assertEquals(Arrays.asList("OnPaySuc order-1"), callbacks());
  }

  @Test public void facebookShareSharesTheDownloadLink() {
    sdk.FBShare();
    assertEquals(Arrays.asList(call("fbShareLink", 0,
        "http://api.download.example/download/downloadGame.php", "")), calls());
  }

  @Test public void twitterOpensTheAccount() {
    sdk.openTwitterURL();
    assertEquals(Arrays.asList(call("openLinks", "https://twitter.com/examplegame")), calls());
  }

  @Test public void likeOpensTheFacebookPage() {
    sdk.giveALike();
    assertEquals(Arrays.asList(call("openFacebookPage", "https://www.facebook.com/examplegame/")),
        calls());
  }

  @Test public void inviteSharesTheLinkForTheLastServer() {
    sdk.submitExtraData(role(SDK.DATATYPE_SELECT_SERVER, "1"));
    ShadowLog.clear();
    sdk.Invite("7", "from-hero", "INV42", "7", "70");
    // The test asks for the link itself to get the expected URL; this call also logs a line, so
    // the log holds SDK's request, the share, then this request.
    String link = UnlockGame.getInstance()
        .getGameInviteShareLink(activity, "7", "Aurora", "from-hero", "INV42", 7, "70");
    assertEquals(call("fbShareLink", 0, link, ""), calls().get(1));
    // SDK's link request must match the test's own: serverNumber "7" is expected as the int 7, and
    // the server name comes from the select-server data.
    assertEquals(calls().get(0), calls().get(2));
  }

  @Test public void shopOpensTheStore() {
    sdk.goToShop();
    assertEquals(Arrays.asList(call("openGooglePlayStore")), calls());
  }

  @Test public void capabilities() {
    assertFalse(sdk.isSupportAccountCenter());
    assertFalse(sdk.isSupportExit());
    assertTrue(sdk.isSupportLogout());
    sdk.exit();
    sdk.sdkRebirth();
    sdk.loginCustom("ssid");
    sdk.showAccountCenter();
    // Checks every tag: these four calls are expected to log nothing at all, not even an
    // UnlockGame line.
    assertEquals(0, ShadowLog.getLogs().size());
  }

  /** The log line that UnlockGame writes when the activity and these arguments reach it. */
  private String call(String name, Object... args) {
    List<Object> all = new ArrayList<>(Arrays.asList(args));
    all.add(0, activity);
    return name + Arrays.deepToString(all.toArray());
  }

  private static List<String> calls() {
    return messages("UnlockGame");
  }

  private static List<String> callbacks() {
    return messages("UnityCallback");
  }

  private static List<String> messages(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /**
   * Counts over every tag; a prefix such as OnLoginSuc matches only callback lines, since
   * UnlockGame lines begin with method names.
   */
  private static long count(String prefix) {
    return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith(prefix)).count();
  }

  private static JSONObject loginAnswer() throws Exception {
    // get() throws if no login answer has been logged yet, which fails the test.
    String line = callbacks().stream().filter(text -> text.startsWith("OnLoginSuc ")).findFirst()
        .get();
    return new JSONObject(line.substring("OnLoginSuc ".length()));
  }

  /**
   * Polls up to 1000 times at 10 ms, about ten seconds, rescanning every callback each time, and
   * returns the earliest matching line.
   */
  private static String waitFor(String callback) throws InterruptedException {
    for (int tries = 0; tries < 1000; tries++) {
      for (String line : callbacks()) {
        if (line.startsWith(callback)) {
          return line;
        }
      }
      Thread.sleep(10);
    }
    throw new AssertionError(callback + " never came");
  }

  /**
   * Every role input is server 7 "Aurora", role r-1 "Hero"; only the data type and the level text
   * vary.
   */
  static UserExtraData role(int dataType, String level) {
    UserExtraData data = new UserExtraData();
    data.setDataType(dataType);
    data.setServerID(7);
    data.setServerName("Aurora");
    data.setRoleID("r-1");
    data.setRoleName("Hero");
    data.setRoleLevel(level);
    return data;
  }

  /**
   * Generic so that callers get back the subclass they passed in. These values are the ones
   * written into the expected payInApp and OrderInfo lines.
   */
  static <T extends PayParams> T fill(T params) {
    params.setProductId("gem_60");
    params.setProductName("60 gems");
    params.setProductDesc("1:60");
    params.setDiamonds("60");
    params.setPrice(0.99);
    params.setServerId("7");
    params.setServerName("Aurora");
    params.setRoleId("r-1");
    params.setRoleName("Hero");
    params.setRoleLevel(70);
    params.setOrderID("order-1");
    return params;
  }
}
