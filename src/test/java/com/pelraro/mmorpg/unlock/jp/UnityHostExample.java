package com.pelraro.mmorpg.unlock.jp;

import org.botoco.sdk.SDKUnityContext;
import org.botoco.sdk.model.PayParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity side once: creates SDK as the game does and calls it in a game's order. Every
 * UnlockGame call and Unity callback shows as a log line on standard output. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

  @Test public void playTheGame() {
    ShadowLog.stream = System.out;
    SDKUnityContext activity = Robolectric.buildActivity(SDKUnityContext.class).create().get();
    SDK sdk = new SDK();
    sdk.onActivityCreate(activity, null);
    sdk.init();
    sdk.SDKBaseTranslatedInit();
    sdk.onActivityStart(activity);
    sdk.onActivityResume(activity);
    sdk.login();
    sdk.submitExtraData(SDKTest.role(SDK.DATATYPE_SELECT_SERVER, "1"));
    sdk.submitExtraData(SDKTest.role(SDK.DATATYPE_CREATE_ROLE, "1"));
    sdk.submitExtraData(SDKTest.role(SDK.DATATYPE_ENTER_GAME, "65"));
    sdk.submitExtraData(SDKTest.role(SDK.DATATYPE_LEVEL_UP, "70"));
    sdk.pay(SDKTest.fill(new PayParams()));
    sdk.FBShare();
    sdk.Invite("7", "from-hero", "INV42", "7", "70");
    sdk.logout("r-1", "Hero", "u-1", "70");
    sdk.onActivityPause(activity);
    sdk.onActivityStop(activity);
  }
}
