/*
 * Signs a user in through Weixin and builds the local account from the result. loginWeixin sets a
 * listener and starts login; the listener requests the URL it is given, and that JSON yields
 * openid and access_token. getWeixinUserInfo then loads the profile and downloads the avatar off
 * the main thread. saveUserHeader stores the avatar and hands the user to UserManage, and
 * queryUserVipInfo then looks up orders. The openId field is shared state that every later step
 * reads, so the steps must run in this order, and each failure reaches the caller as onError with
 * an empty message.
 */
package com.renrifen.videoeditor.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.mysql.MysqlDBManage
import com.renrifen.videoeditor.vip.OrderData
import com.renrifen.videoeditor.vip.OrderManage
import com.cydadex.libvid.account.UserInfo
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.interfaces.CommonResultCallback
import com.cydadex.libvid.utils.BitmapUtil
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.viewmodel.BaseViewModel
import com.cydadex.libvid.viewmodel.OnViewModelCallback
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.cydadex.pay.login.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import java.io.File

class LoginViewModel : BaseViewModel<OnViewModelCallback>() {

    /**
     * Set from the token response in loginWeixin and read by the profile URL, the UserInfo and the
     * order query; it stays empty until a response parses.
     */
    var openId = ""

    fun loginWeixin(context: Context, commonResultCallback: CommonResultCallback<Boolean>) {
        // The listener is set before startLogin so it is in place when the login service reports
        // back; its argument is requested as a URL whose JSON body must hold openid and
        // access_token.
        LoginService.getInstance().setOnLoginListener {
            HttpRequest.getInstance().getRequest(it, null, object : RequestCallBack<HttpString>() {
                override fun onResponse(response: HttpString?) {
                    try {
                        val jsonObject = JSONObject(response?.str)
                        openId = jsonObject.optString("openid")
                        getWeixinUserInfo(jsonObject.optString("access_token"), context, commonResultCallback)
                    } catch (e: Exception) {
                        // A body that is not valid JSON makes the JSONObject constructor throw,
                        // which lands here.
                        commonResultCallback.onError("")
                    }
                }

                override fun onError(request: Request?, e: HttpException?) {
                    super.onError(request, e)
                    commonResultCallback.onError("")
                }
            })
        }
        LoginService.getInstance().startLogin()
    }

    /**
     * Needs openId already set, since it goes into the profile URL next to the token.
     */
    fun getWeixinUserInfo(access_token: String, context: Context, commonResultCallback: CommonResultCallback<Boolean>) {
        val url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", access_token, openId)
        HttpRequest.getInstance().getRequest(url, null, object : RequestCallBack<HttpString>(){
            override fun onError(request: Request?, e: HttpException?) {
                commonResultCallback.onError("")
            }

            override fun onResponse(response: HttpString?) {
                try {
                    var nickName: String = "去水印视频解析"
                    var headimgurl: String = "https://files.example/hdfile/logo_suiying.png"
                    val jsonObject = JSONObject(response?.str)
                    try {
                        nickName = jsonObject.optString("nickname")
                        headimgurl = jsonObject.optString("headimgurl")
                    } catch (ignore: Exception) {
                    }
                    // optString returns an empty string for a missing key, so these checks put the
                    // defaults back; a response with no headimgurl, for example, ends up with the
                    // fallback address.
                    if (TextUtils.isEmpty(headimgurl)) {
                        headimgurl = "https://files.example/hdfile/logo_suiying.png"
                    }
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = "去水印视频解析"
                    }
                    // The avatar download is network work, so it runs on IO; saving and the rest
                    // of the flow switch back to Main.
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val bitmap = BitmapUtil.getBitmapFromURL(headimgurl)
                            withContext(Dispatchers.Main) {
                                saveUserHeader(bitmap, nickName, context, commonResultCallback)
                            }
                        } catch (e: Exception) {
                            // fall back to the bundled logo as avatar
                            withContext(Dispatchers.Main) {
                                val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.logo_suiying)
                                saveUserHeader(bitmap, nickName, context, commonResultCallback)
                            }
                        }
                    }
                } catch (e: Exception) {
                    commonResultCallback.onError("")
                }
            }
        })
    }

    /**
     * Overwrites one fixed cache file with the avatar as JPEG, so each login replaces the last
     * image; the UserInfo points at that path, so the save comes first.
     */
    fun saveUserHeader(value: Bitmap ?, nickName: String, context: Context, commonResultCallback: CommonResultCallback<Boolean>) {
        val headFile = File(FileUtils.getCacheFilesDir(context, "ShortVideo"), "img_extract_cache.jpg")
        if (headFile.exists()) {
            headFile.delete()
        }
        BitmapUtil.saveBitmap(value, headFile.path, Bitmap.CompressFormat.JPEG)
        val userInfo = UserInfo()
        userInfo.headImage = headFile.path
        userInfo.accountName = nickName
        userInfo.weiXinOpenId = openId
        // The user is handed to UserManage before the order lookup starts.
        UserManage.getInstance().superUser(userInfo)
        queryUserVipInfo(commonResultCallback)
    }

    private fun queryUserVipInfo(commonResultCallback: CommonResultCallback<Boolean>) {
        // Orders are found by openId; when one comes back, OrderManage handles it and the caller
        // gets true.
        MysqlDBManage.getMMysqlDBManage()?.queryOrderByWeixinOpenId(openId, object : CommonResultCallback<OrderData> {
            override fun onSuccess(value: OrderData?) {
                if (value != null) {
                    OrderManage.getOrderManage()?.handlerVipInfo(value)
                    commonResultCallback.onSuccess(true)
                }
            }

            override fun onError(msg: String?) {
                commonResultCallback.onError("")
            }

        })
    }
}
