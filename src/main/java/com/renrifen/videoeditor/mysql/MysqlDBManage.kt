/*
 * Writes and reads VIP purchase records in a remote MySQL table over JDBC. Both database methods
 * start their own background thread, open a fresh connection, run one prepared statement, release
 * it through closeResources and report back through a CommonResultCallback. The callback is posted
 * to the main-thread Handler, so callers may touch the UI inside it. Callers reach an instance
 * through the companion's lazily created shared instance. Errors reach the callback as onError
 * with an empty message.
 */
package com.renrifen.videoeditor.mysql

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.renrifen.videoeditor.vip.OrderData
import com.renrifen.videoeditor.vip.VipConstant
import com.cydadex.libvid.interfaces.CommonResultCallback
import com.cydadex.libvid.utils.DateUtils
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Statement
import java.sql.Timestamp

class MysqlDBManage {
    /**
     * Bound to the main looper, so every callback posted here runs on the UI thread rather than on
     * the worker thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val URL: String = "jdbc:mysql://203.0.113.10:3306/watermark?useSSL=false"
    val TABLE_NAME: String = "vip_record"
    val USER: String = "db_user"
    val PASSWORD: String = "YOUR_DB_PASSWORD"
    private var stmt: PreparedStatement? = null

    companion object {
        private var mMysqlDBManage: MysqlDBManage? = null

        /**
         * Builds the instance on the first call and returns that same one afterwards, until
         * setMMysqlDBManage replaces it; after it is set to null, the next call builds a new one.
         */
        fun getMMysqlDBManage(): MysqlDBManage? {
            if (mMysqlDBManage == null) {
                mMysqlDBManage = MysqlDBManage()
            }
            return mMysqlDBManage
        }

        fun setMMysqlDBManage(mysqlDBManage: MysqlDBManage?) {
            mMysqlDBManage = mysqlDBManage
        }
    }

    /**
     * 1.添加记录
     */
    fun addOrder(
            weiXinOpenId: String,
            payVipType: Int,
            vipMode: Int,
            orderNumber: String,
            payPrice: Int,
            resultCallback: CommonResultCallback<Boolean>
    ) {
        // JDBC does blocking network I/O, which Android does not allow on the main thread, so the
        // work runs on a new thread.
        Thread(Runnable {
            try {
                // Loading the driver class registers it, so DriverManager can resolve the
                // jdbc:mysql URL.
                Class.forName("com.mysql.jdbc.Driver")
                var conn = DriverManager.getConnection(URL, USER, PASSWORD)
                // The eight placeholders are bound in column order below; createTime comes from
                // the server's NOW(), while payTime uses the device clock.
                var sql = "INSERT INTO $TABLE_NAME (weiXinOpenId,deviceType,payTime,payVipType,isVip,vipMode,orderNumber,payPrice,createTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())"
                stmt = (conn.prepareStatement(sql))
                stmt!!.setString(1, weiXinOpenId)
                stmt!!.setInt(2, VipConstant.DEVICE_TYPE_ANDROID)
                stmt!!.setTimestamp(3, Timestamp(System.currentTimeMillis()));
                stmt!!.setInt(4, payVipType)
                // isVip is stored as true for every inserted row.
                stmt!!.setBoolean(5, true)
                stmt!!.setInt(6, vipMode)
                stmt!!.setString(7, orderNumber)
                stmt!!.setInt(8, payPrice)
                var rowsAffected = stmt!!.executeUpdate()
                // executeUpdate returns the number of inserted rows; zero is reported as onError,
                // just like an exception.
                if (rowsAffected > 0) {
                    handler.post {
                        resultCallback.onSuccess(true)
                    }
                    Log.d("DB", "插入成功，影响行数: $rowsAffected")
                } else {
                    handler.post {
                        resultCallback.onError("")
                    }
                    Log.d("DB", "插入失败")
                }
                this.closeResources(null, stmt, conn)
            } catch (e: Exception) {
                handler.post {
                    resultCallback.onError("")
                }
            }
        }).start()
    }


    /**
     * 2.根据weiXinOpenId查询记录
     */
    fun queryOrderByWeixinOpenId(weiXinOpenId: String, resultCallback: CommonResultCallback<OrderData>) {
        Thread(Runnable {
            try {
                Class.forName("com.mysql.jdbc.Driver")
                var conn = DriverManager.getConnection(URL, USER, PASSWORD)
                // Rows are sorted newest createTime first, and only the first row is read below,
                // so this yields the latest order for the id.
                var sql = "SELECT * FROM $TABLE_NAME WHERE weiXinOpenId = ? ORDER BY createTime DESC"
                stmt = (conn.prepareStatement(sql))
                stmt!!.setString(1, weiXinOpenId)
                val rs = stmt!!.executeQuery()
                // If no row matches, this default OrderData is still passed to onSuccess, so
                // callers must tell "no order" apart by its field values.
                var order = OrderData()
                if (rs.next()) {
                    order.weiXinOpenId = rs.getString("weiXinOpenId")
                    order.deviceType = rs.getInt("deviceType")
                    // payTime is kept as epoch milliseconds, while createTime below is turned into
                    // a "yyyy-MM-dd" string.
                    order.payTime = rs.getTimestamp("payTime").time
                    order.payVipType = rs.getInt("payVipType")
                    order.isVip = rs.getBoolean("isVip")
                    order.vipMode = rs.getInt("vipMode")
                    order.orderNumber = rs.getString("orderNumber")
                    order.createTime = DateUtils.getLongToString(rs.getTimestamp("createTime").time, "yyyy-MM-dd")
                }
                // Resources are closed before the result is posted, so the connection is released
                // before the callback runs.
                this.closeResources(rs, stmt, conn)
                handler.post {
                    resultCallback.onSuccess(order)
                }
            } catch (e: Exception) {
                handler.post {
                    resultCallback.onError("")
                }
            }
        }).start()
    }

    /**
     * 关闭资源
     */
    private fun closeResources(rs: ResultSet?, stmt: Statement?, conn: Connection?) {
        // Each close has its own try, so a failure on one does not skip the others; a null
        // argument is skipped, as when addOrder passes no result set.
        rs?.let {
            try {
                it.close()
            } catch (ignored: Exception) {
            }
        }
        stmt?.let {
            try {
                it.close()
            } catch (ignored: Exception) {
            }
        }
        conn?.let {
            try {
                it.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
