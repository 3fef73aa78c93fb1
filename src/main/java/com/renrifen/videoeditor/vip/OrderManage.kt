/*
 * Tracks the current user's VIP order: it keeps an OrderData in memory, mirrors it as Gson JSON in
 * a private SharedPreferences file, and pushes membership state into UserManage. initOrderInfo
 * loads the stored record and, for time-limited orders, re-checks expiry and queries the remote
 * order table at most once a day. A query result flows through handlerVipInfo, which works out
 * expiry from pay time and plan length and then saves the record. Orders in any other mode fall
 * back to handlerNormalVip, which judges the VIP flags kept by UserManage.
 */
package com.renrifen.videoeditor.vip

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.renrifen.videoeditor.application.VidVeApplicationVid.Companion.mApp
import com.renrifen.videoeditor.mysql.MysqlDBManage
import com.cydadex.libvid.account.UserManage
import com.cydadex.libvid.interfaces.CommonResultCallback
import com.cydadex.libvid.utils.DateUtils
import com.cydadex.vidad.prefs.PreferenceUtils

class OrderManage {

    companion object {
        private var orderManage: OrderManage? = null

        fun setOrderManage(orderManage: OrderManage) {
            Companion.orderManage = orderManage
        }

        /**
         * Creates the shared instance on the first call when none was set, so callers get the same
         * instance each time unless setOrderManage swaps it.
         */
        fun getOrderManage(): OrderManage? {
            if (orderManage == null) {
                orderManage = OrderManage()
            }
            return orderManage
        }
    }

    /**
     * Name of the private SharedPreferences file; PAY_VIP_ORDER_INFO is the key inside it that
     * holds the order JSON.
     */
    val ORDER_RECORD = "vip_order_record"
    val PAY_VIP_ORDER_INFO = "pay_order_info"
    /**
     * In-memory order; it starts as a default OrderData and is replaced by addOrderRecord and
     * getOrderRecord.
     */
    var orderData: OrderData? = OrderData()

    fun clearOrderData() {
        orderData = OrderData()
        // Clears every key in the file, not only the order JSON, and commit writes synchronously
        // on the calling thread.
        mApp!!.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE).edit().apply {
            clear()
            commit()
        }
    }

    fun handlerVipInfo(oData: OrderData) {
        // vipMode 2: time-limited membership
        if (oData.vipMode == 2) {
            // Expiry is judged by day: the long payTime is turned into a yyyy-MM-dd string before
            // the month checks.
            val payTime = DateUtils.getLongToString(oData.payTime, "yyyy-MM-dd")
            UserManage.getInstance().superVip(2, true, payTime)
            // Plan length in months is 1 for month, 3 for quarter and 12 for year; for example, a
            // quarter plan paid on day D gets expiredTime D plus 3 months. Any other payVipType
            // keeps the incoming isExpiredVip and expiredTime.
            if (oData.payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 1)
                oData.expiredTime = DateUtils.addPlusMonth(payTime, 1)
            } else if (oData.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 3)
                oData.expiredTime = DateUtils.addPlusMonth(payTime, 3)
            } else if (oData.payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 12)
                oData.expiredTime = DateUtils.addPlusMonth(payTime, 12)
            }
            if (oData.isExpiredVip) {

            }
        } else {
            handlerNormalVip()
        }
        // Runs for every mode, so the received order always becomes orderData and is saved.
        addOrderRecord(oData)
    }

    private fun queryVipOrderInfo() {
        // Without a database manager there is no query and local state stays as it is.
        if (MysqlDBManage.getMMysqlDBManage() == null) {
            return
        }
        val weiXinOpenId = UserManage.getInstance().userInfo.weiXinOpenId
        MysqlDBManage.getMMysqlDBManage()!!.queryOrderByWeixinOpenId(
            weiXinOpenId,
            object : CommonResultCallback<OrderData> {
                // A null result or an error leaves orderData and the stored record unchanged.
                override fun onSuccess(value: OrderData?) {
                    if (value != null) {
                        handlerVipInfo(value)
                    }
                }

                override fun onError(msg: String?) {

                }
            })
    }

    fun initOrderInfo() {
        // Logged-out users skip the stored order and are judged only by UserManage's flags.
        if (!UserManage.getInstance().isLogin()) {
            handlerNormalVip()
            return
        }
        // An empty default means a missing key leaves orderData as it was rather than clearing it.
        getOrderRecord("")
        if (orderData != null) {
            // Expiry is recomputed here in memory only; expiredTime is not updated and nothing is
            // saved.
            if (orderData!!.vipMode == 2) {
                val payTime = DateUtils.getLongToString(orderData!!.payTime, "yyyy-MM-dd")
                if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 1)
                } else if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 3)
                } else if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(payTime, 12)
                }
                if (orderData!!.isExpiredVip) {

                } else {
                    // re-query the order at most once per day
                    val againTime =
                        PreferenceUtils.getPrefString(mApp, "againTime", "")
                    if (!TextUtils.isEmpty(againTime)) {
                        var nowTime = DateUtils.getDate("yyyy-MM-dd")
                        // The day strings differ on the first call of a new day; today is stored
                        // before the query is issued, so later calls that day do not query again.
                        if (againTime != nowTime) {
                            PreferenceUtils.setPrefString(mApp, "againTime", nowTime)
                            queryVipOrderInfo()
                        }
                    }
                }
            } else {
                handlerNormalVip()
            }
        }
    }

    fun handlerNormalVip() {
        // Only current VIP users are checked; nothing changes for other users.
        if (UserManage.getInstance().isVipUser) {
            if (!UserManage.getInstance().containsKey("user_pay_model")) {
                UserManage.getInstance().superVip(0, true)
            }
            // For model 0, membership lasts 12 months from the stored pay time, and past that the
            // user is flagged as expired; an empty pay time skips the check.
            if (UserManage.getInstance().getVipModel(0) == 0) {
                val vipPayTime = UserManage.getInstance().getVipPayTime("")
                if (!TextUtils.isEmpty(vipPayTime)) {
                    val isExpiredVip = DateUtils.isExceedOneNaturalMonth(vipPayTime, 12)
                    if (isExpiredVip) {
                        UserManage.getInstance().superExpiredVip(true)
                    }
                }
            }
        }
    }

    private fun addOrderRecord(oData: OrderData) {
        // Memory is updated first; commit then writes the JSON synchronously.
        orderData = oData
        var json = Gson().toJson(oData)
        mApp!!.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE).edit().apply {
            putString(PAY_VIP_ORDER_INFO, json)
            commit()
        }
    }

    private fun getOrderRecord(value: String?) {
        val json = mApp!!.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE)
            .getString(PAY_VIP_ORDER_INFO, value)
        // Stored JSON, when present, fully replaces orderData; an empty result keeps the current
        // value.
        if (!TextUtils.isEmpty(json)) {
            orderData = null
            orderData = Gson().fromJson(json, OrderData::class.java)
        }
    }
}
