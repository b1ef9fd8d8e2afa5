/*
 * Connects a Unity game to the Beldelin platform for login, payment, role data and web pages, and
 * adds Facebook sharing, Google achievements, screen brightness, clipboard, storage and runtime
 * permission helpers. The game calls in through the overridden methods of the base class, and
 * results return through the base callbacks OnLogin, OnPay, OnLogout and OnCloseUI. OnCloseUI
 * carries JSON whose "apiId" says which request it answers. Init must run before the share, login
 * and activity-result paths, because it creates callbackManager and shareDialog and registers the
 * platform listeners. SendGameExtData and Start share the brightness fields, and the lifecycle
 * methods forward to BeldelinProxy. Nearly every path casts mDefaultCtx to Activity, so the
 * context given to the constructor must be an Activity.
 */
package com.calrevia.common.Cht;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.text.format.Formatter;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.huanle.sdk.tools.LightnessControl;
import com.calrevia.itf.ACommonSDKPlatform;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinEntity;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.google.GoogleSdk;
import com.beldelin.platform.widget.BeldelinDialog;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mDefaultCtx, batteryLevel and the On* result callbacks used throughout come from
 * ACommonSDKPlatform; each override here calls into it or into the platform SDKs.
 */
public class ChtSDKImpl extends ACommonSDKPlatform
{

    /**
     * This starts at 255 and is replaced by the system brightness in Start() once Init has run,
     * unless a percentage set since the last reset is in force. Both the brightness set and the
     * brightness reset scale from it.
     */
    private int screen_lightness = 255;
    /**
     * Becomes true after a valid percentage is applied and false after a reset; while true, Start
     * leaves screen_lightness alone.
     */
    private boolean isLightnessSet = false;
    /**
     * Guards the one-time setup in Init and also gates the brightness read in Start.
     */
    private boolean isInit = false;
    /**
     * Starts false and turns true in the first login callback, whatever its code, so each later
     * Login(11) uses reLogin instead of doLogin.
     */
    private boolean isRelogin = false;//是否是重新登录
    /**
     * Set when a login starts and cleared in the login callback; while set, further Login(11)
     * calls do nothing, so only one platform login runs at a time.
     */
    private boolean isLoginLock = false;
    /**
     * Built on the first Login(11) and reused by every later doLogin and reLogin call.
     */
    private Beldelin.LoginListener loginListener;

    /**
     * Static copy of the notification object name passed to Init, rewritten on every Init call.
     */
    public static String staticNotificationObjectName = null;
    /**
     * Static and created lazily by the first permission request that needs a dialog, so it is
     * shared by all instances and stays bound to the main looper of the activity current at that
     * moment.
     */
    public static Handler permissionHandler = null;

    /**
     * Created in Init; ActivityResult feeds it activity results so the share dialog callbacks can
     * fire. It is null until Init runs.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    public ChtSDKImpl(Context ctx) {
        super(ctx);
    }

    /**
     * Keys matched by SendGameExtData against key_style; each selects one action.
     */
    private static final String SET_SCREEN_LIGHTNESS = "set_screen_lightness";
    private static final String RESET_SCREEN_LIGHTNESS = "reset_screen_lightness";
    private static final String XIAP_BUY = "XIAP_BUY";
    private static final String Set_String_Copy = "set_string_copy";

    /**
     * Keys matched by GetSDKConfig, except SET_SERVER_ID, SUBMIT_ROLE_INFO and SHOW_WEB_CENTER,
     * which SendGameExtData handles.
     */
    private static final String GET_BATTERY_LEVEL = "get_battery_level";
    private static final String SET_SERVER_ID = "set_server_id";
    private static final String SUBMIT_ROLE_INFO = "submit_role_info";
    private static final String SHOW_WEB_CENTER = "show_web_center";
    private static final String GET_INDULGE_TIME = "get_indulge_time";
    private static final String GET_SD_TOTAL_SIZE = "get_sd_total_size";
    private static final String GET_SD_AVAILABLE_SIZE = "get_sd_available_size";
    private static final String IS_HAS_SOME_PERMISSION = "is_has_some_permission";
    private static final String SEND_REQUEST_PERMISSION = "send_request_permission";
    private static final String Complete_Google_Achievement = "Beldelin_google_achievement_complete";
    private static final String Show_Google_Achievement = "Beldelin_google_show_achievement";

    private static final String Facebook_Url_Share = "Beldelin_fb_url_share"; //Facebook分享URL链接
    private static final String Facebook_Img_Share = "Beldelin_fb_img_share"; //Facebook分享图片
    /**
     * Key that CheckStatus answers.
     */
    private static final String CHECK_FB_INSTALLED = "Beldelin_ck_fb_installed";


    /**
     * Top-level keys of the JSON sent to OnCloseUI: apiId names the request being answered and
     * data holds a nested result object.
     */
    private static final String key_api_style = "apiId";
    private static final String key_api_retData = "data";

    /**
     * Forwards every argument to the base Init first, then records the notification object name,
     * then does the one-time SDK setup.
     */
    public void Init(int gameID, String gameKey, boolean is_log_enable, boolean is_long_connect,
                     boolean isRechargeEnable, int rechargeBar, String msg, String notificationObj,
                     boolean isSupportedOrientationPortrait, boolean isSupportedOrientationLandscapeLeft,
                     boolean isSupportedOrientationLandscapeRight, boolean isSupportedOrientationPortraitUpsideDown) {
        super.Init(gameID, gameKey, is_log_enable, is_long_connect, isRechargeEnable, rechargeBar, msg, notificationObj,
                isSupportedOrientationPortrait, isSupportedOrientationLandscapeLeft,
                isSupportedOrientationLandscapeRight, isSupportedOrientationPortraitUpsideDown);

        // Updated even on repeat calls, where the setup block below is skipped.
        staticNotificationObjectName = notificationObj;

        // The Facebook SDK, the share dialog and the Beldelin listeners are set up only once. Later
        // Init calls only update the base state and staticNotificationObjectName.
        if (!isInit) {

            // The Facebook SDK is initialized before the CallbackManager and ShareDialog are
            // created from it; the dialog needs mDefaultCtx to be an Activity.
            FacebookSdk.sdkInitialize(mDefaultCtx);
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog((Activity) mDefaultCtx);

            // Every share outcome answers with apiId 8809 and a data object whose flag is Success,
            // Cancel or Failure; a cancelled share, for example, sends apiId 8809 with data
            // {"flag":"Cancel"}.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.v("CalreViaSDK", "Facebook register callback succeeded");

                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(key_api_style, 8809);
                        JSONObject dataObj = new JSONObject();
                        // With the inner catch, a failure to add the flag still sends the outer
                        // object, carrying an empty data object.
                        try {
                            dataObj.put("flag", "Success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        obj.put(key_api_retData, dataObj);
                        OnCloseUI(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    Log.v("CalreViaSDK", "Facebook register callback cancelled");
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(key_api_style, 8809);
                        JSONObject dataObj = new JSONObject();
                        try {
                            dataObj.put("flag", "Cancel");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        obj.put(key_api_retData, dataObj);
                        OnCloseUI(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    Log.v("CalreViaSDK", "Facebook register callback failed with msg = " + error.toString());
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(key_api_style, 8809);
                        JSONObject dataObj = new JSONObject();
                        try {
                            dataObj.put("flag", "Failure");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        obj.put(key_api_retData, dataObj);
                        OnCloseUI(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // 设置登出监听
            BeldelinProxy.getInstance().setLogoutListener(new Beldelin.LogoutListener() {
                @Override
                public void onLogout(Object arg0) {
                    Log.v("CalreViaSDK", "Beldelin logout listener");
                    // Platform-side logouts reach the game as OnLogout with an empty string.
                    OnLogout("");
                }

            });
            BeldelinProxy.getInstance().setPurchaseSuccessListener(new Beldelin.PurchaseListener() {

                /**
                 * 支付回调
                 */
                @Override
                public void onComplete(int retCode, String retMsg) {
                    Log.v("CalreViaSDK", "Beldelin purchase with ret code = " + retCode + " && ret msg = " + retMsg);
                    // On code 0 the "data" object is taken from the parsed message, apiId 1001 is
                    // added to it, and the game gets OnPay("true") followed by that object through
                    // OnCloseUI. If parsing or getJSONObject throws, the catch comes before OnPay,
                    // so the game gets no answer for that success. Any other code sends only
                    // OnPay("false").
                    if (retCode == 0) {
                        try {
                            JSONObject data = BeldelinUtil.parseJson(retMsg).getJSONObject("data");
                            data.put(key_api_style, 1001);
                            OnPay("true");
                            OnCloseUI(data.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        OnPay("false");
                    }
                }
            });
            // The platform loads its channel, which sets up Facebook and the device id.
            BeldelinProxy.getInstance().init((Activity) mDefaultCtx, new Beldelin.initCallback() {
                @Override
                public void onComplete(int code, Object content) {
                    // The init result is only logged; isInit is set after this call no matter what
                    // code arrives.
                    Log.v("CalreViaSDK", "Beldelin init with code = " + code);
                }
            });
            // Set only after every listener is registered, so a later Init skips the whole block.
            isInit = true;
        }
    }

    /**
     * Only forwards the game's own credentials to the base class; no platform call is made.
     */
    public void Login(String player_id, String device_id, String token)
    {
        super.Login(player_id, device_id, token);
    }

    public void Login(int login_type)
    {
        // Only login type 11 starts the Beldelin login. Every other type is ignored.
        if (login_type == 11) {

            // Created once and captured by both doLogin and reLogin, so it must stay valid across
            // logins.
            if (loginListener == null) {
                loginListener = new Beldelin.LoginListener() {
                    @Override
                    public void onComplete(int retCode, String retMsg, final BeldelinEntity beldelinEntity) {
                        // Both flags change before the code is checked, so a failed login still
                        // unlocks the next attempt and turns it into a re-login.
                        isRelogin = true;
                        isLoginLock = false;
                        Log.v("CalreViaSDK", "Beldelin login with ret code = " + retCode + " && ret msg = " + retMsg);
                        if (retCode == 0) {
                            String playerId = beldelinEntity.getUserId();
                            String accessToken = beldelinEntity.getKLSSO();
                            String userName = beldelinEntity.getUname();

                            // The user id, token and name are joined with "__RXSN__"; for example
                            // "u1", "t9" and "Ann" become "u1__RXSN__t9__RXSN__Ann". A failure
                            // sends an empty string, which the game must treat as no login.
                            OnLogin(playerId + "__RXSN__" + accessToken + "__RXSN__" + userName);

                        } else {
                            OnLogin("");
                        }
                    }
                };
            }
            // A call made while the lock is held is dropped, not queued.
            if (!isLoginLock) {
                isLoginLock = true;
                // Only the first login of this instance uses doLogin; after any callback has run,
                // reLogin is used.
                if (!isRelogin) {
                    BeldelinProxy.getInstance().doLogin((Activity) mDefaultCtx, loginListener);
                } else {
                    BeldelinProxy.getInstance().reLogin((Activity) mDefaultCtx, loginListener);
                }
            }

        }

    }

    public void Logout()
    {
        // Only the base state is cleared; no platform logout is requested here. Platform logouts
        // arrive through the listener set in Init.
        super.Logout();
        Log.v("CalreViaSDK", "Beldelin login out");
    }

    public void ShowUserCentered()
    {
        // Posted to the main looper because showing the user center is UI work and callers may be
        // on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Beldelin.showUserCenter((Activity) mDefaultCtx, null);

            }
        });
    }

    /**
     * The title, price, zone and bill number go to the platform purchase screen; roleId is not
     * passed on.
     */
    public void PayGoods(int price, String billNo, String billTitle, String roleId, int zoneId)
    {
        BeldelinProxy.getInstance().purchase((Activity) mDefaultCtx,
                billTitle,
                price,
                zoneId,
                billNo,
                new Beldelin.PurchaseDialogListener()
                {

                    @Override
                    public void onComplete(int code, String msg)
                    {
                        // This listener only logs whether the purchase screen opened; OnPay is
                        // called only from the purchase listener registered in Init.
                        Log.v("CalreViaSDK", "Beldelin purchase with ret code = " + code + " && ret msg = " + msg);
                        if (code == 0) {
                            Log.v("CalreViaSDK", "purchase UI Open Success");
                        } else {
                            Log.v("CalreViaSDK", "purchase UI Open Fail");
                        }
                    }
                }
        );
    }

    public void SendGameExtData(String key_style, String key_value) {
        // The base class sees every key first; a key matching none of the branches below does
        // nothing more here.
        super.SendGameExtData(key_style, key_value);
        if (key_style.equals(SET_SCREEN_LIGHTNESS)) {
            try {
                JSONObject data = new JSONObject(key_value);
                // A missing or non-integer "percent" throws and is caught, so brightness stays
                // unchanged.
                int per = data.getInt("percent");
                // Values outside 0 to 100 are ignored without any report to the game.
                if (per >= 0 && per <= 100) {
                    // Auto-brightness is switched off first so the manual value written next takes
                    // effect.
                    if (LightnessControl.isAutoBrightness((Activity) mDefaultCtx)) {
                        LightnessControl.switchAutoBrightnessOff((Activity) mDefaultCtx);
                    }
                    // The multiply comes before the divide so integer division does not truncate
                    // the percent to zero; with a baseline of 200 and 50 percent this gives 100,
                    // and 255 at 33 percent gives 8415 / 100 = 84.
                    int value = screen_lightness * per / 100;
                    LightnessControl.SaveToSys((Activity) mDefaultCtx, value);
                    // Marks the lowered level as in force so Start does not take it as the new
                    // baseline.
                    isLightnessSet = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (key_style.equals(XIAP_BUY))//直接购买一个商品
        {
            try {
                JSONObject  data = new JSONObject(key_value);
                // Both "productId" and "extData" are required; if either is missing, getString
                // throws and no purchase starts.
                String strProductID = data.getString("productId");
                String extData = data.getString("extData");
                Log.i("CalreViaSDK","XIAP_BUY buy productId:"+strProductID+" extData:"+extData);
                // Uses the same purchase call as PayGoods, with the product id in the title
                // position, the fixed numbers 0 and 10 in the price and zone positions, and
                // extData in the bill number position.
                BeldelinProxy.getInstance().purchase((Activity)mDefaultCtx,strProductID, 0, 10, extData,
                        new Beldelin.PurchaseDialogListener() {
                            @Override
                            public void onComplete(int code, String msg) {
                                Log.v("CalreViaSDK", "Beldelin purchase with ret code = " + code + " && ret msg = " + msg);
                                try {
                                    JSONObject obj = new JSONObject();
                                    // Success sends only apiId 8806; any other code sends apiId
                                    // 8805 with the code and message, for example code 3 and
                                    // message "x" give err_code 3 and err_msg "x".
                                    if(code == 0){
                                        obj.put(key_api_style, 8806);
                                    }else{
                                        obj.put(key_api_style, 8805);
                                        obj.put("err_code", code);
                                        obj.put("err_msg", msg);
                                    }
                                    OnCloseUI(obj.toString());
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if (key_style.equals(RESET_SCREEN_LIGHTNESS)) {
            if (LightnessControl.isAutoBrightness((Activity) mDefaultCtx)) {
                LightnessControl.switchAutoBrightnessOff((Activity) mDefaultCtx);
            }
            // Reset writes back the brightness captured at the last Start before the percentage
            // was set. It does not restore auto-brightness mode.
            LightnessControl.SaveToSys((Activity) mDefaultCtx, screen_lightness);
            // Clearing the flag lets the next Start read the system level as the new baseline.
            isLightnessSet = false;
        }
        else if (key_style.equals(Set_String_Copy)) {
            // The whole key_value is copied as plain text, unparsed; the clip label is fixed.
            ClipboardManager clipboardManager = (ClipboardManager)mDefaultCtx.getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("kakaouid", key_value);
            clipboardManager.setPrimaryClip(clipData);
        } else if (key_style.equals(SET_SERVER_ID)) {
            // The server id string goes to the platform unchanged.
            BeldelinProxy.getInstance().setBeldelinServerId(key_value);
        } else if (key_style.equals(SUBMIT_ROLE_INFO)) {
            try {
                // All four keys are required; if any is missing, the whole submission is skipped.
                // The keys are renamed to roleId, roleName, roleLevel and roleCTime, and
                // role_ctime is read with getInt and widened to a long for the bundle.
                JSONObject data = new JSONObject(key_value);
                String role_id = data.getString("role_id");
                String role_name = data.getString("role_name");
                String role_level = data.getString("role_level");
                long role_ctime = data.getInt("role_ctime");
                Bundle info = new Bundle();
                info.putString("roleId", role_id);
                info.putString("roleName", role_name);
                info.putString("roleLevel", role_level);
                info.putLong("roleCTime", role_ctime);

                BeldelinProxy.getInstance().submitRoleInfo((Activity) mDefaultCtx, info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (key_style.equals(SHOW_WEB_CENTER)) {
            // The URL is copied to a final local so the Runnable can capture it; the page opens on
            // the main thread.
            final String url = key_value;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BeldelinProxy.getInstance().showWeb((Activity) mDefaultCtx, url, null);
                }
            });
        }
        else if (key_style.equals(Complete_Google_Achievement)) {
            // key_value is the achievement id. Both outcomes answer with apiId 8807, a Success or
            // Failure flag and the raw code as errorCode.
            GoogleSdk.unlockAchievements((Activity) mDefaultCtx, key_value, new GoogleSdk.Callback() {
                @Override
                public void onComplete(int retCode, String retMsg) {
                    Log.v("CalreViaSDK", "GoogleSdk.unlockAchievements with ret code = " + retCode + " && ret msg = " + retMsg);
                    if (retCode == 0) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(key_api_style, 8807);
                            JSONObject dataObj = new JSONObject();
                            try {
                                dataObj.put("flag", "Success");
                                dataObj.put("errorCode", retCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            obj.put(key_api_retData, dataObj);
                            OnCloseUI(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(key_api_style, 8807);
                            JSONObject dataObj = new JSONObject();
                            try {
                                dataObj.put("flag", "Failure");
                                dataObj.put("errorCode", retCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            obj.put(key_api_retData, dataObj);
                            OnCloseUI(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (key_style.equals(Show_Google_Achievement)) {
            // Shows the achievements screen; nothing is reported back to the game.
            GoogleSdk.showAchievements((Activity) mDefaultCtx);
        } else if (key_style.equals(Facebook_Url_Share)) { //Facebook分享URL链接
            // key_value is the link to share. Results answer with apiId 8808, a Success or Failure
            // flag and the raw code, in the same shape as the achievement result.
            Beldelin.facebookPublishFeed((Activity) mDefaultCtx, key_value, new Beldelin.DialogListener() {
                @Override
                public void onComplete(int retCode, String retMsg) {
                    Log.v("CalreViaSDK", "Beldelin.facebookPublishFeed with ret code = " + retCode + " && ret msg = " + retMsg);
                    if (retCode == 0) { //分享成功
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(key_api_style, 8808);
                            JSONObject dataObj = new JSONObject();
                            try {
                                dataObj.put("flag", "Success");
                                dataObj.put("errorCode", retCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            obj.put(key_api_retData, dataObj);
                            OnCloseUI(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }  else { //分享失败
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(key_api_style, 8808);
                            JSONObject dataObj = new JSONObject();
                            try {
                                dataObj.put("flag", "Failure");
                                dataObj.put("errorCode", retCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            obj.put(key_api_retData, dataObj);
                            OnCloseUI(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }); //调用Facebook分享URL链接事件
        }   else if (key_style.equals(Facebook_Img_Share)) { //Facebook分享图片

            try {
                JSONObject data = new JSONObject(key_value);
                // "filePath" must name a local image file; BitmapFactory.decodeFile reads and
                // decodes it on the calling thread.
                String filePath = data.getString("filePath");
                Bitmap image = BitmapFactory.decodeFile(filePath);


                // If the share dialog cannot show photo content, nothing happens and the game gets
                // no answer. If it is shown, the result comes back through the 8809 callback from
                // Init, which depends on ActivityResult forwarding.
                if (ShareDialog.canShow(SharePhotoContent.class)) {
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(image)
                            .build();
                    SharePhotoContent photoContent = new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build();

                    shareDialog.show(photoContent);
                }



            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; the catch
     * turns that into null and the method returns false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            Log.v("CalreViaSDK", packagename+ " not installed");
            return false;
        } else {
            Log.v("CalreViaSDK", packagename+ " installed");
            return true;
        }
    }

    public boolean CheckStatus(String key_style, String key_value)
    {
        // Any key other than CHECK_FB_INSTALLED returns true.
        boolean flag = true;

        if (key_style.equals(CHECK_FB_INSTALLED)) {
            // The check looks up the Facebook app's package name.
            flag = isAppInstalled(mDefaultCtx, "com.facebook.katana");
        }


        return flag;
    }

    public String GetSDKConfig(String key_style, String key_value)
    {
        // Unknown keys return an empty string.
        String ret = "";
        if (key_style.equals(GET_BATTERY_LEVEL)) {
            // Returns the battery text kept by the base class as it stands; no reading is taken
            // here.
            ret = batteryLevel;
        } else if (key_style.equals(GET_INDULGE_TIME)) {
            // The platform's indulge time is returned as a decimal string.
            int time = Beldelin.getIndulgeTime();
            ret = String.valueOf(time);

        } else if (key_style.equals(GET_SD_TOTAL_SIZE)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The block size is stored in a long, so blockSize * totalBlocks is computed in long
            // arithmetic and large volumes do not overflow int. Formatter turns the byte count
            // into a readable size string.
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            ret = Formatter.formatFileSize(mDefaultCtx, blockSize * totalBlocks);
        } else if (key_style.equals(GET_SD_AVAILABLE_SIZE)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Counts only the blocks free to the app, so the result can be smaller than the raw
            // free space.
            long availableBlocks = stat.getAvailableBlocks();
            ret = Formatter.formatFileSize(mDefaultCtx, blockSize * availableBlocks);
        } else if (key_style.equals(IS_HAS_SOME_PERMISSION)) {
            // key_value is the permission name. API 23 and above returns "true" or "false", lower
            // levels return "unkonw", and any exception returns "false".
            String permission = key_value;
            Log.v("CalreViaSDK", "has permission 6.0" + permission + " start");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int result = ActivityCompat.checkSelfPermission(UnityPlayer.currentActivity, permission);
                    Log.v("CalreViaSDK", "has permission 6.0" + permission + " " + result);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        ret = "true";
                    } else {
                        ret = "false";
                    }
                } else {
                    Log.v("CalreViaSDK", "has permission 5.0" + permission + " " + android.os.Build.BRAND.toLowerCase());
                    ret = "unkonw";
                }
            } catch (Exception e) {
                e.printStackTrace();
                ret = "false";
                Log.v("CalreViaSDK", "Error has permission " + permission + e.getMessage());
            }

        } else if (key_style.equals(SEND_REQUEST_PERMISSION)) {
            Log.v("CalreViaSDK", "send permission " + key_value + " start ");
            // format: code|permission[|title|message|positive|negative[|isOpenSetting]]
            String []slist = key_value.split("\\|");
            // The parse sits outside the try below, so a non-numeric code, or a value with no "|"
            // so that slist[1] is missing, throws out of GetSDKConfig. For example,
            // "7|android.permission.CAMERA" gives what = 7 and no dialog texts.
            final int code_id = Integer.parseInt(slist[0]);
            final String permission = slist[1];
            Message tempMsg = new Message();
            tempMsg.what = code_id;
            Bundle bundle = new Bundle();
            bundle.putString("permission",permission);
            // With more than two fields, fields two to five become the dialog title, message,
            // positive label and negative label.
            if( slist.length>2){
                bundle.putString("title",slist[2]);
                bundle.putString("message", slist[3]);
                bundle.putString("positive", slist[4]);
                bundle.putString("negative", slist[5]);
            }

            // The seventh field, if present, is stored as isOpenSetting text.
            if( slist.length>6){
                bundle.putString("isOpenSetting",slist[6]);
            }

            tempMsg.setData(bundle);


            try {
                // On API 23 and above an already granted permission returns "PERMISSION_GRANTED"
                // at once with no dialog; below API 23 the dialog path is always taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ActivityCompat.checkSelfPermission(UnityPlayer.currentActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    ret = "PERMISSION_GRANTED";
                } else {
                    if(permissionHandler == null ){
                        // The handler runs on the main looper, so the dialog is built and shown on
                        // the UI thread even when GetSDKConfig is called from another thread.
                        permissionHandler = new Handler(UnityPlayer.currentActivity.getMainLooper()) {
                            public void handleMessage(Message msg) {
                                Log.v("CalreViaSDK", "send permission handle "+msg.what);
                                Bundle bundle = msg.getData();
                                final int code_id = msg.what;
                                final String permission = bundle.getString("permission");
                                final String title = bundle.getString("title");
                                final String message = bundle.getString("message");
                                final String  positive = bundle.getString("positive");
                                final String negative = bundle.getString("negative");
                                // Only the exact text "false" turns settings off; a missing field
                                // gives null, which counts as true.
                                final boolean isOpenSetting = !"false".equals(bundle.getString("isOpenSetting"));
                                Log.v("CalreViaSDK", "send permission handle "+code_id +" "+permission+" "+isOpenSetting);
                                Log.v("CalreViaSDK", "send permission handle "+title+" "+message+" "+positive +" "+negative);
                                // The title, message and button labels are null when the request
                                // held only a code and a permission.
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                                builder.setTitle(title);
                                builder.setMessage(message);
                                builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.v("CalreViaSDK","send permission Positive");
                                        // shouldShowRequestPermissionRationale is true after the
                                        // user has denied once, and then the system request is
                                        // made with code_id as the request code. On a first
                                        // request it returns false, so the settings branch runs if
                                        // isOpenSetting allows it; otherwise the click does
                                        // nothing.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                                ActivityCompat.shouldShowRequestPermissionRationale(UnityPlayer.currentActivity, permission)) {
                                            Log.v("CalreViaSDK","send permission request" + code_id +" " +permission);
                                            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[]{permission}, code_id);
                                        } else if(isOpenSetting){
                                            Intent localIntent = new Intent();
                                            // FLAG_ACTIVITY_NEW_TASK opens the settings screen as
                                            // a separate task.
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // GINGERBREAD and later use the application-details
                                            // settings action for this package; FROYO and earlier
                                            // open the older settings screen by class name, so
                                            // every API level gets one intent.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                localIntent.setData(Uri.fromParts("package", UnityPlayer.currentActivity.getPackageName(), null));
                                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                                localIntent.setAction(Intent.ACTION_VIEW);
                                                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                                localIntent.putExtra("com.android.settings.ApplicationPkgName", UnityPlayer.currentActivity.getPackageName());
                                            }
                                            UnityPlayer.currentActivity.startActivity(localIntent);
                                            Log.v("CalreViaSDK","send permission Positive Intent");
                                        }
                                    }
                                });
                                builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.v("CalreViaSDK","send permission Negative");
                                        // Declining answers with apiId set to the request code and
                                        // the permission name as a key holding -1; for example,
                                        // code 7 for the camera gives apiId 7 and
                                        // "android.permission.CAMERA": -1.
                                        JSONObject obj = new JSONObject();
                                        try {
                                            obj.put(key_api_style,code_id);
                                            obj.put(permission,-1);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // An exception from OnCloseUI is logged together with the
                                        // payload, so the dialog callback does not throw.
                                        try{
                                            OnCloseUI(obj.toString());
                                        }catch(Exception e){
                                            Log.v("CalreViaSDK", "RequestPermission "+obj.toString());
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                Log.v("CalreViaSDK","send permission handle show");
                                builder.show();
                            }
                        };

                    }
                    // The dialog shows later on the main thread, so "PERMISSION_SETTINGS" is
                    // returned before the user chooses, and a refusal arrives afterward through
                    // OnCloseUI.
                    permissionHandler.sendMessage(tempMsg);
                    ret = "PERMISSION_SETTINGS";
                }
            } catch (Exception e) {
                // Any failure in the check, handler creation or send returns "false".
                e.printStackTrace();
                ret = "false";
                Log.v("CalreViaSDK", "Error request permission " + code_id + " "+permission +e.getMessage());
            }
        }
        return ret;
    }

    public void Resume() {
        // Resume, Pause, Stop and Restart each call the base class first, then forward the
        // matching lifecycle event to the platform.
        super.Resume();
        BeldelinProxy.getInstance().onResume((Activity) mDefaultCtx);
    }

    public void Release() {
        // Release asks the platform to exit and does not call the base class; onComplete takes no
        // action here.
        BeldelinProxy.getInstance().exit((Activity) mDefaultCtx,
                new Beldelin.ExitCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNodialog() {
                        //show Dialog if no exit dialog
                        BeldelinDialog dialog = new BeldelinDialog((Activity) mDefaultCtx);
                        dialog.setTitle("您确定要退出游戏吗？");
                        dialog.setNegativeButton("取消", null);
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BeldelinProxy.getInstance().onDestroy((Activity) mDefaultCtx);
                                ((Activity) mDefaultCtx).finish();
                            }
                        });
                        dialog.show();
                    }
                });
    }
    public void Pause()
    {
        super.Pause();
        BeldelinProxy.getInstance().onPause((Activity) mDefaultCtx);
    }
    public void Start()
    {
        super.Start();
        // The level is read only after Init, so a Start before Init keeps the default of 255. While
        // a percentage is in force the system holds the lowered level, so it is not read then.
        if (isInit && !isLightnessSet) {
            screen_lightness = LightnessControl.GetSysLightness((Activity) mDefaultCtx);
        }
    }

    public void Stop() {
        super.Stop();
        BeldelinProxy.getInstance().onStop((Activity) mDefaultCtx);
    }

    public void Restart() {
        super.Restart();
        BeldelinProxy.getInstance().onRestart((Activity) mDefaultCtx);
    }
    @Override
    public void ActivityResult(int requestCode, int resultCode, Intent data ) {
        // callbackManager is created only in Init, so this requires Init to have run; it passes
        // results on so the Facebook share callbacks registered in Init can fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Log.v("CalreViaSDK", "Is here :: on activity result");
    }
}
