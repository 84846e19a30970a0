/*
 * Adapts the Unity-facing SDKBase contract to the UnlockGame singleton. Activity lifecycle, input
 * and menu events are forwarded with the stored SDKUnityContext, and game actions such as login,
 * binding, role reports, payment and sharing become UnlockGame calls whose results reach Unity
 * through context.sendCallback under names like OnLoginSuc, OnLogout and OnPaySuc.
 * onActivityCreate must run first, because it sets the context field that the other methods pass
 * on. Login state is shared through canLogin and EnterGame: a completed guest or user-center login
 * clears canLogin, while switchLogin, logout, binding and guest-info clearing set it again.
 * Pre-registration purchases pass between threads: submitRequestSync waits on lock until
 * getMakeGift stores params and notifies.
 */
package com.pelraro.mmorpg.unlock.jp;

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
import com.variable.sdk.frame.info.OrderInfo;
import com.variable.sdk.unlockgame.UnlockGame;

import java.util.Currency;

import org.botoco.sdk.SDKBase;
import org.botoco.sdk.SDKProtocol;
import org.botoco.sdk.SDKUnityContext;
import org.botoco.sdk.model.PayParams;
import org.botoco.sdk.model.ProductIdParams;
import org.botoco.sdk.model.SDKToken;
import org.botoco.sdk.model.UserExtraData;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK extends SDKBase {

  /**
   * Values matched against UserExtraData.getDataType() in submitExtraData; each selects one report
   * call, and any other value falls to the default branch and sends nothing.
   */
  public static final int DATATYPE_SELECT_SERVER = 1;
  public static final int DATATYPE_CREATE_ROLE = 2;
  public static final int DATATYPE_ENTER_GAME = 3;
  public static final int DATATYPE_LEVEL_UP = 4;
  public static final int DATATYPE_DAILY_TASK = 5;
  public static final int DATATYPE_JOIN_GUILD = 6;
  private static final String TAG = "Unity";

  public SDK() {
  }
  /**
   * Assigned only in onActivityCreate and handed to every UnlockGame call, so those calls depend
   * on that method having run first.
   */
  private SDKUnityContext context;
  /**
   * Only assigned here and never changed, so init() sends OnInitSuc every time it is called.
   */
  private boolean isInit = true;
  /**
   * Last server name from submitExtraData; it stays empty until one arrives, so a logout or Invite
   * before that sends an empty server name.
   */
  private String strServerName = "";
  /**
   * Gate for login(). Cleared once a login token request starts, and set again by switchLogin,
   * logout, clearAppGuestInfoPopUp and sdkaccountBind; userCenterPopUp sets it and then clears it
   * on its re-login thread.
   */
  private boolean canLogin = true;
  /**
   * Set when a role enters below level 70 and cleared once the newbie-completion report goes out
   * on a level-up to 70 or more.
   */
  private boolean newbieReportPending = false;
  /**
   * Set by an enter-game report. userCenterPopUp reads it to decide whether to wait before
   * re-login, and clears it; switchLogin and logout clear it too.
   */
  private boolean EnterGame = false;
  /**
   * Monitor shared by submitRequestSync, which waits on it, and getMakeGift, which notifies it.
   */
  private final Object lock = new Object();
  /**
   * Written by the InitListener callback and returned by SDKBaseTranslatedInit; the value returned
   * is whatever it holds when translateInit returns, false until a callback has set it.
   */
  boolean initState = false;
  /**
   * Purchase data written by getMakeGift and read by submitRequestSync after its wait ends.
   */
  private ProductIdParams params;

  /**
   * Gives SDKBase the context captured in onActivityCreate.
   */
  @Override protected SDKUnityContext getSDKUnityContext() {
    return context;
  }

  /**
   * Stores the context before anything else, since the UnlockGame calls here and in later methods
   * receive it, then starts UnlockGame with debug output off.
   */
  @Override public void onActivityCreate(SDKUnityContext unityContext, Bundle savedInstanceState) {

    context = unityContext;
    UnlockGame.getInstance().onCreate(context, savedInstanceState);
    UnlockGame.getInstance().setDebug(false);

    // OnInitSuc is sent without waiting for any UnlockGame result, and init() can send it again.
    unityContext.sendCallback("OnInitSuc", null);
  }
  /**
   * Starts UnlockGame's translated init and returns initState. The listener result is part of this
   * return value only if onAvailable runs before translateInit returns; otherwise a later call
   * sees it.
   */
  @Override public boolean SDKBaseTranslatedInit() {
    UnlockGame.getInstance().translateInit(context, new UnlockGame.InitListener() {

      @Override
      public void onAvailable(boolean result) {
        initState = result;
      }
    });
    return initState;
  }
  /**
   * Each lifecycle method from here to onActivityDestroy passes the stored context field; the
   * unityContext parameter is not used.
   */
  public void onActivityRestart(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onRestart(context);
  }

  public void onActivityStart(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onStart(context);
  }

  public void onActivityResume(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onResume(context);
  }

  public void onActivityPause(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onPause(context);
  }

  public void onActivityStop(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onStop(context);
  }

  public void onActivityDestroy(SDKUnityContext unityContext) {
    UnlockGame.getInstance().onDestroy(context);
  }

  /**
   * Intent, configuration, result, back-press and saved-state events are forwarded unchanged with
   * the stored context.
   */
  public void onActivityNewIntent(Intent intent) {
    UnlockGame.getInstance().onNewIntent(context, intent);
  }

  public void onActivityConfigurationChanged(Configuration newConfig) {
    UnlockGame.getInstance().onConfigurationChanged(context, newConfig);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    UnlockGame.getInstance().onActivityResult(context, requestCode, resultCode, data);
  }

  public void onActivityBackPressed() {
    UnlockGame.getInstance().onBackPressed(context);
  }

  public void onSaveInstanceState(Bundle outState) {
    UnlockGame.getInstance().onSaveInstanceState(context, outState);
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
    UnlockGame.getInstance().onRestoreInstanceState(context, savedInstanceState);
  }

  /**
   * The input and menu hooks return UnlockGame's boolean as is, so UnlockGame decides whether the
   * event counts as handled.
   */
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return UnlockGame.getInstance().dispatchTouchEvent(context, ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    return UnlockGame.getInstance().onTouchEvent(context, ev);
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    return UnlockGame.getInstance().onKeyUp(context, keyCode, event);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return UnlockGame.getInstance().onCreateOptionsMenu(context, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    return UnlockGame.getInstance().onOptionsItemSelected(context, item);
  }

  /**
   * Because isInit is never cleared, every call sends OnInitSuc, on top of the one
   * onActivityCreate already sent.
   */
  @Override public void init() {
    //初始化结束后直接回调初始化完成
    if (isInit) context.sendCallback("OnInitSuc", null);
  }

  /**
   * The three CDN hooks log the URL or error text and forward that stage of a CDN resource request
   * to UnlockGame's matching flow method.
   */
  @Override public void cdnResourcesRequestFlowLaunch(String cdnURL) {
    Log.i("CDN启动", "cdnURL地址:" + cdnURL);
    UnlockGame.getInstance().cdnResourcesRequestFlowLaunch(context, cdnURL);
  }

  @Override public void cdnResourcesRequestFlowComplete(String cdnURL) {
    Log.i("CDN成功", "cdnURL地址:" + cdnURL);
    UnlockGame.getInstance().cdnResourcesRequestFlowComplete(context, cdnURL);
  }

  @Override public void cdnResourcesRequestFlowError(String cdnURL, String errorMessage) {
    Log.i("CDN失败", "报错信息:" + errorMessage);
    UnlockGame.getInstance().cdnResourcesRequestFlowError(context, cdnURL, errorMessage);
  }

  /**
   * Only starts a guest login while canLogin is true, so repeated calls after a success do nothing
   * until a reset. Error and cancel send nothing to Unity.
   */
  @Override public void login() {
    // canLogin stays true until onSuccess runs, so a second call before the first guest login
    // completes starts another one.
    if (canLogin) {
      UnlockGame.getInstance().appGuestLogin(context, new UnlockGame.Callback<String>() {
        @Override public void onSuccess(final String ssid) {
          // Cleared before the protocol request so that later login() calls do nothing until
          // something sets canLogin again.
          canLogin = false;
          try {
            // Exchanges the guest ssid for a game token through protocol 10005, and loginListener
            // turns the reply into OnLoginSuc. A JSONException from put is only printed, so Unity
            // gets no callback.
            SDKProtocol protocol = new SDKProtocol("10005");
            protocol.put("ssid", ssid);
            executeProtocol(protocol, loginListener);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        @Override public void onError(ErrorInfo errorInfo) {
        }

        @Override public void onCancel() {
        }
      });
    }
  }

  /**
   * On success Unity is first told to log out. A background thread then logs in again with the new
   * ssid through the same 10005 protocol and loginListener that login() uses.
   */
  @Override public void userCenterPopUp() {
    UnlockGame.getInstance().appUserCenterPopUp(context, new UnlockGame.Callback<String>() {
      @Override public void onSuccess(final String ssid) {
        Log.e("appUserCenterPopUp:", ssid + "=========onSuccess");
        context.sendCallback("OnLogout", null);
        canLogin = true;
        // Runs off the callback thread because the re-login may first sleep for 5 seconds.
        new Thread(new Runnable() {
          @Override public void run() {
            try {
              // If a role has entered the game, the thread waits 5000 ms and clears EnterGame
              // before the request; otherwise the login request goes out at once.
              if (EnterGame){
                Thread.sleep(5000);
                EnterGame = false;
              }
              // Set true in onSuccess and false here, so login() is open only in the gap between
              // the two.
              canLogin = false;
              try {
                SDKProtocol protocol = new SDKProtocol("10005");
                protocol.put("ssid", ssid);
                executeProtocol(protocol, loginListener);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }

      @Override public void onError(ErrorInfo errorInfo) {
        Log.e("appUserCenterPopUp:", errorInfo + "=========onError");
      }

      @Override public void onCancel() {
        Log.e("appUserCenterPopUp:", "=========onCancel");
      }
    });
  }

  /**
   * On confirmation Unity is told to log out and login() is re-enabled; error and cancel leave all
   * state as it was.
   */
  @Override public void clearAppGuestInfoPopUp() {
    Log.i("ClearAppGuestInfoPopUp", "456");
    UnlockGame.getInstance().askClearAppGuestInfoPopUp(context, new UnlockGame.Callback<String>() {
      @Override public void onSuccess(String result) {
        context.sendCallback("OnLogout", null);
        canLogin = true;
      }

      @Override public void onError(ErrorInfo errorInfo) {
      }

      @Override public void onCancel() {
      }
    });
  }

  /**
   * Only resets local flags, with no UnlockGame call and no callback to Unity, so the next login()
   * starts a fresh guest login.
   */
  @Override public void switchLogin() {
    canLogin = true;
    EnterGame = false;
  }

  /**
   * A successful binding re-enables login() and passes UnlockGame's result string to Unity as
   * OnAcountBindSuc.
   */
  @Override public void sdkaccountBind() {
    UnlockGame.getInstance().guestBindingPopUp(context, new UnlockGame.Callback<String>() {
      @Override public void onSuccess(String result) {
        canLogin = true;
        context.sendCallback("OnAcountBindSuc", result);
        Log.i("绑定成功", result);
      }

      @Override public void onError(ErrorInfo errorInfo) {
      }

      @Override public void onCancel() {
      }
    });
  }

  /**
   * Registers a listener that UnlockGame calls with a trade serial. The listener passes the serial
   * to Unity as OnRegisteredProductId, then blocks until getMakeGift is called.
   */
  @Override public void preRegistration() {
    UnlockGame.getInstance().setSubmitCpTradeSnFlow(new ISDK.SubmitCpTradeSnListener() {

      @Override public OrderInfo submitRequestSync(String tradeSn) {
        context.sendCallback("OnRegisteredProductId", tradeSn);
        // blocks until getMakeGift() supplies the purchase parameters
        synchronized (lock) {
          try {
            // Order matters: getMakeGift must call notifyAll after this wait has begun, since no
            // flag records an earlier notify. An interruption is only printed, and execution goes
            // on to read params.
            lock.wait();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Fields map as in pay(): getDiamonds becomes the product name, the product id is also
        // sent as the diamond count, and the product name and description fill the channel-list
        // and ratio slots.
        String productId = params.getProductId();
        String productName = params.getDiamonds();
        double money = params.getPrice();
        // Currency is fixed to USD, whatever the params hold.
        Currency currencyUnit = Currency.getInstance("USD");
        String serverID = params.getServerId();
        String serverName = params.getServerName();
        String roleID = params.getRoleId();
        String roleName = params.getRoleName();
        int roleLevel = params.getRoleLevel();
        String diamondsCount = params.getProductId();
        String channelListName = params.getProductName();
        String rmbRatio = params.getProductDesc();
        String orderId = params.getOrderID();
        Log.i("appdebug", "productId" + productId);
        Log.i("appdebug", "productName" + productName);
        Log.i("appdebug", "serverId" + serverID);
        Log.i("appdebug", "roleName" + roleName);
        // Same constant data-type string that pay() sends.
        String dataTypeString = "2";
        // The order goes back to UnlockGame as this method's return value, with the purchase type
        // set to inapp.
        return new OrderInfo(
            money,
            currencyUnit,
            "グランドレジェンド",
            serverID,
            serverName,
            roleID,
            roleName,
            roleLevel,
            diamondsCount,
            channelListName,
            rmbRatio,
            productId,
            productName,
            "inapp",
            orderId,
            dataTypeString);
      }
    });
  }

  /**
   * params is written before the lock is entered. Because notifyAll runs inside the monitor after
   * that write, the thread woken in submitRequestSync sees this request's data.
   */
  @Override public void getMakeGift(ProductIdParams requestPurchaseParams) {
    params = requestPurchaseParams;
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  @Override public void loginCustom(String ssid) {
  }

  /**
   * Re-enables login() and clears EnterGame first. The quit report goes out only when UserID is
   * non-null, and roleLevel must then parse as an int, or NumberFormatException is thrown after
   * the flags are already reset.
   */
  @Override public void logout(String roleID, String rolename, String UserID, String roleLevel) {
    canLogin = true;
    EnterGame = false;
    if (UserID != null) {
      UnlockGame.getInstance().reportRoleQuit(context, "グランドレジェンド", roleID, strServerName,
          rolename, UserID, Integer.parseInt(roleLevel), new UnlockGame.Callback<String>() {
            @Override public void onSuccess(String result) {
            }

            @Override public void onError(ErrorInfo errorInfo) {
            }

            @Override public void onCancel() {
            }
          });
    }
  }

  @Override public void exit() {
  }

  /**
   * These flags report that only logout is offered; account center and exit return false, matching
   * the empty showAccountCenter and exit bodies.
   */
  @Override public boolean isSupportAccountCenter() {
    return false;
  }

  @Override public boolean isSupportExit() {
    return false;
  }

  @Override public boolean isSupportLogout() {
    return true;
  }

  @Override public void sdkRebirth() {
  }

  /**
   * The role level must be a decimal int string, or NumberFormatException is thrown before any
   * report. strServerName is kept for logout and Invite.
   */
  @Override public void submitExtraData(UserExtraData data) {

    // Saved before the level is parsed, so it is updated even if the parse below throws.
    strServerName = data.getServerName();
    // String concatenation turns the server id into text, whatever type getServerID returns.
    String serverID = "" + data.getServerID();
    String serverName = data.getServerName();
    String roleID = data.getRoleID();
    String roleName = data.getRoleName();
    int roleLevel = Integer.parseInt(data.getRoleLevel());
    switch (data.getDataType()) {
      // Each branch sends one report, and the outcome is ignored because every callback body is
      // empty.
      case DATATYPE_SELECT_SERVER:
        UnlockGame.getInstance()
            .reportServerSelect(context, "グランドレジェンド", serverID, serverName,
                new UnlockGame.Callback<String>() {
                  @Override
                  public void onSuccess(String result) {

                  }

                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onError(ErrorInfo errorInfo) {
                  }
                });

        break;

      case DATATYPE_CREATE_ROLE:
        UnlockGame.getInstance()
            .reportRoleCreate(context, "グランドレジェンド", serverID, serverName, roleID, roleName,
                roleLevel, new UnlockGame.Callback<String>() {
                  @Override
                  public void onSuccess(String result) {

                  }

                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onError(ErrorInfo errorInfo) {
                  }
                });

        break;

      case DATATYPE_ENTER_GAME:
        // Example: entering at level 65 sets newbieReportPending, and a later level-up to 70 sends
        // one newbie-completion report. Entering at 70 or above never sets it.
        if (roleLevel < 70) {
          newbieReportPending = true;
        }
        // Read by userCenterPopUp to decide on its 5-second delay before re-login.
        EnterGame = true;
        Log.e("我进入游戏啦", "==============================");
        UnlockGame.getInstance().reportRoleEnter(context, "グランドレジェンド", serverID, serverName, roleID,
            roleName, roleLevel, new UnlockGame.Callback<String>() {
              @Override
              public void onSuccess(String result) {

              }

              @Override
              public void onCancel() {
              }

              @Override
              public void onError(ErrorInfo errorInfo) {
              }
            });

        break;

      case DATATYPE_LEVEL_UP:
        UnlockGame.getInstance()
            .reportRoleLevelUp(context, "グランドレジェンド", serverID, serverName, roleID, roleName,
                roleLevel, new UnlockGame.Callback<String>() {
                  @Override
                  public void onSuccess(String result) {

                  }

                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onError(ErrorInfo errorInfo) {
                  }
                });

        // The level-up report goes first, and the newbie report follows at most once per pending
        // flag. Example: entering at 60 and levelling up to 65 sends only the level report, then a
        // level-up to 72 sends both and clears the flag.
        if (newbieReportPending && roleLevel >= 70) {
          newbieReportPending = false;
          UnlockGame.getInstance()
              .reportRoleCompleteNewbie(context, "グランドレジェンド", serverID, serverName, roleID,
                  roleName, roleLevel, new UnlockGame.Callback<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                    }
                  });
        }
        break;

      case DATATYPE_DAILY_TASK:
        UnlockGame.getInstance()
            .reportRoleCompleteAllDailyTask(context, "グランドレジェンド", serverID, serverName, roleID,
                roleName, roleLevel, new UnlockGame.Callback<String>() {
                  @Override
                  public void onSuccess(String result) {

                  }

                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onError(ErrorInfo errorInfo) {
                  }
                });

        break;

      case DATATYPE_JOIN_GUILD:
        UnlockGame.getInstance()
            .reportRoleJoinGameGuild(context, "グランドレジェンド", serverID, serverName, roleID, roleName,
                roleLevel, new UnlockGame.Callback<String>() {
                  @Override
                  public void onSuccess(String result) {

                  }

                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onError(ErrorInfo errorInfo) {
                  }
                });
        break;
      default:
        break;
    }
  }

  /**
   * Maps PayParams to UnlockGame's in-app purchase fields in the same way as submitRequestSync.
   * Only success reaches Unity, as OnPaySuc carrying UnlockGame's result string.
   */
  @Override public void pay(PayParams payParams) {

    String productId = payParams.getProductId();
    String productName = payParams.getDiamonds();
    Log.i("productId-------------:", "" + productId);
    Log.i("productName-----------:", "" + productName);
    double money = payParams.getPrice();
    Currency currencyUnit = Currency.getInstance("USD");
    String serverID = payParams.getServerId();
    String serverName = payParams.getServerName();
    String roleID = payParams.getRoleId();
    String roleName = payParams.getRoleName();
    int roleLevel = payParams.getRoleLevel();
    String diamondsCount = payParams.getProductId();
    String channelListName = payParams.getProductName();
    String rmbRatio = payParams.getProductDesc();
    String orderId = payParams.getOrderID();

    String dataTypeString = "2";
    UnlockGame.getInstance()
        .payInApp(context, money, currencyUnit, "グランドレジェンド", serverID, serverName, roleID,
            roleName, roleLevel, diamondsCount, channelListName, rmbRatio, productId, productName,
            orderId,
            dataTypeString, new UnlockGame.Callback<String>() {

              @Override public void onSuccess(String result) {
                Log.e("pay", "----------------");
                context.sendCallback("OnPaySuc", result);
                Log.e("pay", "****************");
              }

              @Override public void onError(ErrorInfo errorInfo) {

              }

              @Override public void onCancel() {

              }
            });
  }

  /**
   * Turns the protocol reply into the JSON sent as OnLoginSuc. Parse or put failures are only
   * printed, and whatever was put so far is still sent; if parseSDKToken throws, Unity receives
   * {}.
   */
  private ProtocolExecutionListener loginListener = new ProtocolExecutionListener() {

    @Override public void onFinish(String jsonTokenStr) {

      JSONObject object = new JSONObject();

      try {

        SDKToken token = parseSDKToken(jsonTokenStr);

        object.put("isSuc", token.isSuc());
        // isSwitchAccount is false on every path, including the re-login from userCenterPopUp,
        // because both logins share this listener.
        object.put("isSwitchAccount", false);

        // User fields are added only on success, so a failed token sends just isSuc and
        // isSwitchAccount.
        if (token.isSuc()) {

          object.put("userID", token.getUserID());
          object.put("sdkUserID", token.getSdkUserID());
          object.put("username", token.getUsername());
          object.put("sdkUsername", token.getSdkUsername());
          object.put("token", token.getToken());
          object.put("userType", token.getUser_type());
          Log.i("user_type", token.getUser_type());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      context.sendCallback("OnLoginSuc", object.toString());
    }

  };
  /**
   * Window focus and permission results go to UnlockGame like the other activity events.
   */
  @Override public void onActivityWindowFocusChanged(boolean hasFocus) {
    UnlockGame.getInstance().onWindowFocusChanged(context, hasFocus);
  }

  @Override public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    UnlockGame.getInstance().onRequestPermissionsResult(context, requestCode, permissions, grantResults);
  }

  @Override public void showAccountCenter() {

  }

  /**
   * Shares a fixed download link with type 0 and empty extra text; the share result is ignored.
   */
  @Override public void FBShare() {
    String url = "http://api.download.example/download/downloadGame.php";
    UnlockGame.getInstance()
        .fbShareLink(context, 0, url, "", new UnlockGame.Callback<String>() {
          @Override public void onSuccess(String s) {
          }

          @Override public void onCancel() {
          }

          @Override public void onError(ErrorInfo errorInfo) {
          }
        });
  }

  /**
   * Opens a fixed profile link through UnlockGame's generic link opener.
   */
  @Override public void openTwitterURL() {
    String url = "https://twitter.com/examplegame";
    UnlockGame.getInstance().openLinks(context, url);
  }

  /**
   * Uses the dedicated Facebook page opener rather than openLinks.
   */
  @Override public void giveALike() {
    String url = "https://www.facebook.com/examplegame/";
    UnlockGame.getInstance().openFacebookPage(context, url);
  }

  /**
   * The serverNumber argument is parsed as an int. The server name sent is strServerName from the
   * last submitExtraData. A non-numeric serverNumber throws NumberFormatException before anything
   * is shared.
   */
  @Override public void Invite(String serverId, String prams, String yaoqing, String serverNumber, String roleLevel) {
    // Builds the invite link from the arguments and the stored server name, then shares it the
    // same way FBShare does, with the result ignored.
    String shareLink = UnlockGame.getInstance().getGameInviteShareLink(context, serverId, strServerName, prams,
        yaoqing, Integer.parseInt(serverNumber), roleLevel);
    UnlockGame.getInstance().fbShareLink(context, 0, shareLink, "", new UnlockGame.Callback<String>() {
      @Override public void onSuccess(String s) {
      }

      @Override public void onCancel() {
      }

      @Override public void onError(ErrorInfo errorInfo) {
      }
    });
  }

  /**
   * Opens the store through UnlockGame with no argument beyond the context.
   */
  @Override public void goToShop() {
    UnlockGame.getInstance().openGooglePlayStore(context);
  }
}
