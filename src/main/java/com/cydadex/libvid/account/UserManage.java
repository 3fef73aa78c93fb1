/*
 * Keeps the logged-in account and the paid-membership flags in one private SharedPreferences file,
 * opened through VidBaseApplication.getApp(). The login state lives both in memory and in the
 * file: superUser and clearUserInfo update both. initUserInfo copies the stored JSON back into
 * memory and must run before isLogin and getUserInfo reflect an earlier session. The vip methods
 * keep no memory copy and read or commit the file on every call. Every writer uses commit, which
 * writes synchronously on the calling thread.
 */
package com.cydadex.libvid.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydadex.libvid.application.VidBaseApplication;

public class UserManage {
    /**
     * Name of the preferences file, not a key; every method below opens this same file.
     */
    private static final String USER_PAY_VIP="user_pay_vip";
    private static final String USER_PAY_VIP_STATE="user_pay_vip_state";
    private static final String USER_PAY_VIP_ISEXPIRED="user_pay_vip_isexpired";
    /**
     * Public, so it can be passed to containsKey to tell a stored model apart from getVipModel's
     * returned default.
     */
    public static final String USER_PAY_VIP_MODEL="user_pay_model";
    private static final String USER_PAY_VIP_TIME="user_pay_vip_time";

    private static final String USER_INFO="weixin_user_info";
    private static final String USER_LOGIN="weixin_user_login";

    /**
     * Created lazily by getInstance; the in-memory login fields below belong to this single
     * instance.
     */
    private static UserManage mUserManage;

    /**
     * Becomes true only when initUserInfo finds stored JSON or when superUser runs.
     */
    private boolean isLogin=false;

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public static UserManage getInstance(){
        if (mUserManage==null){
            mUserManage=new UserManage();
        }
        return mUserManage;
    }

    public void initUserInfo(){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP, Context.MODE_PRIVATE);
        // The empty-string default makes a missing key and an empty stored value both count as
        // logged out.
        String userInfo = sharedPreferences.getString(USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)){
            isLogin=true;
            Gson gson=new Gson();
            this.userInfo=gson.fromJson(userInfo,UserInfo.class);
        }

    }

    public boolean containsKey(String key){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    public boolean isVipUser(){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(USER_PAY_VIP_STATE,false);
    }

    public int getVipModel(int defModel){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(USER_PAY_VIP_MODEL,defModel);
    }
    public String getVipPayTime(String defTime){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_PAY_VIP_TIME,defTime);
    }

    public boolean isExpiredVip(boolean defVlue){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(USER_PAY_VIP_ISEXPIRED,defVlue);
    }

    /**
     * Sets only the vip flag; the model, time and expired flag keep their stored values.
     */
    public void superVip(){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(USER_PAY_VIP_STATE,true );
        edit.commit();
    }

    public void superExpiredVip(boolean isExpied){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(USER_PAY_VIP_ISEXPIRED,isExpied );
        edit.commit();
    }

    /**
     * Turning vip on also clears the expired flag, but turning it off leaves that flag as is. For
     * example, superVip(2, false) after superExpiredVip(true) still reads as expired. The model is
     * written in both cases.
     */
    public void superVip(int model,boolean vip){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(USER_PAY_VIP_STATE,vip );
        if (vip)
        edit.putBoolean(USER_PAY_VIP_ISEXPIRED, false);
        edit.putInt(USER_PAY_VIP_MODEL,model);
        edit.commit();
    }

    /**
     * Same as the two-argument form, but it also stores payTime, overwriting any earlier time even
     * when vip is false.
     */
    public void superVip(int model,boolean vip,String payTime){
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(USER_PAY_VIP_STATE,vip );
        if (vip)
            edit.putBoolean(USER_PAY_VIP_ISEXPIRED, false);

        edit.putInt(USER_PAY_VIP_MODEL,model);
        edit.putString(USER_PAY_VIP_TIME,payTime);

        edit.commit();
    }

    /**
     * Updates memory first, then stores the object as JSON under USER_INFO so initUserInfo can
     * restore it later.
     */
    public void superUser(UserInfo userInfo){
        this.userInfo=userInfo;
        this.isLogin=true;
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Gson gson=new Gson();
        edit.putString(USER_INFO,gson.toJson(userInfo));
        edit.putBoolean(USER_LOGIN,true);
        edit.commit();
    }

    /**
     * Removes only the login keys; the vip flag, model, time and expired flag stay in the file.
     */
    public void clearUserInfo(){
        this.userInfo=null;
        this.isLogin=false;
        SharedPreferences sharedPreferences = VidBaseApplication.getApp().getSharedPreferences(USER_PAY_VIP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(USER_INFO);
        edit.remove(USER_LOGIN);
        edit.commit();
    }
}
