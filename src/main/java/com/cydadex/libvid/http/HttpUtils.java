/*
 * Holds the base server address and fixed endpoint strings as constants, grouped in nested
 * classes. Several contain %s placeholders that callers fill with a keyword, a page number or a
 * hash.
 */
package com.cydadex.libvid.http;

public class HttpUtils {

    public static final String WEB_HTTP = "http://203.0.113.10:7202/";

    /**
     * Declares no members, so it contributes nothing at present.
     */
    public static class H5Address {

    }

    public static class HttpAddress {

        public static final String SHORT_VIDEO_PARSE_URL = "https://storage.example/video_watermark/short_video_parse.txt";//短视频解释规则
        /**
         * Two %s slots, the search keyword first and then the page number; the page size is fixed
         * at 20 in the string.
         */
        public static final String MUSIC_SEARCH_URL = "http://mobilecdn.kugou.com/api/v3/search/song?format=json&keyword=%s&page=%s&pagesize=20&showtype=1";//酷狗音乐，搜音乐列表
        /**
         * One %s slot, filled with a song hash.
         */
        public static final String MUSIC_INFO_URL = "http://m.kugou.com/app/i/getSongInfo.php?cmd=playInfo&hash=%s";//酷狗音乐，音乐地址
        /**
         * The %20 sequences here are encoded spaces in the query, separate from the single %s page
         * index slot.
         */
        public static final String RING_PHONE = "http://api.ring.kugou.com/ring/v3/next_page?ctId=284&ctype=0%202%205%206%207&pageIndex=%s&pageSize=15";//手机铃声推荐列表
        public static final String RING_RECOMMEND = "http://api.ring.kugou.com/ring/ctgdetails?ctid=4&t=0%202%205%206%207&p=%s&pn=15";//铃声推荐列表
        public static final String WEI_XIN_ORDERS = "https://api.mch.weixin.qq.com/pay/unifiedorder";// 微信支付的API，统一下单

    }
}
