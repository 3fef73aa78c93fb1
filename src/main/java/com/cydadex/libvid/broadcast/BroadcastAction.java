/*
 * Action strings that fragments pass to registerBroadcastAddAction; a matching broadcast returns
 * the same string as the action in onReceiveBroadcast.
 */
package com.cydadex.libvid.broadcast;

/**
 * 广播动作设置参数
 */
public class BroadcastAction {
    /**
     * 用户登录成功
     * */
    public static final String LOGIN_SUCCESS = "action.login.success";

    /**
     * 人脸活体检测失败
     * */
    public static final String FACE_LIVENESS_FAIL = "action.face.liveness.fail";

    /**
     * 切换tab
     * */
    public static final String CHANGE_TAB_POSITION = "action.change.tab.position";

    /**
     * 评论数更新
     * */
    public static final String COMMENT_NUM_CHANGE = "action.comment.num.change";
    public static final String UPDATE_MY_LIVE_LIST = "action.update.my.live.list";

}
