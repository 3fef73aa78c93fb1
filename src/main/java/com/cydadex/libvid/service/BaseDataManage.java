/*
 * Holds a BaseData behind a lazily created shared BaseDataManage. get() creates the shared
 * instance on its first call, using a null check without synchronization. mBaseData stays null
 * until init() runs, and each call to init() replaces it with a fresh BaseData that runs its own
 * init at once.
 */
package com.cydadex.libvid.service;

import com.cydadex.libvid.interfaces.AppResultCallback;

public class BaseDataManage {

    private BaseData mBaseData;

    private static BaseDataManage mBaseDataManage;

    public BaseDataManage(){
        mBaseData = null;
    }

    public void init(){
        mBaseData = new BaseData();
        mBaseData.init();
    }

    public static BaseDataManage get(){
        if (mBaseDataManage == null)
            mBaseDataManage = new BaseDataManage();

        return mBaseDataManage;
    }

    public void getLiveState(final String state, final AppResultCallback<String> callback){
    }

    public void getMeetingType(final String type, final AppResultCallback<String> callback){
    }

    public void getPartyMemeberType(final String type, final AppResultCallback<String> callback) {

    }

    public void getSex(final String sex, final AppResultCallback<String> callback){

    }

}
