package com.belralix.hd.editor.paster;

import com.belralix.hd.editor.model.TXPaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存贴纸信息的单例管理类: the pasters as placed in the editor and as handed to video generation.
 */
public class TCPasterViewInfoManager {
    /**
     * The instance lives as long as the process, so saved pasters outlast the fragment that saved
     * them.
     */
    private static TCPasterViewInfoManager sInstance;

    private final List<TCPasterViewInfo> mPasterInfoList = new ArrayList<>();
    private final List<TXPaster> mTXPasterList = new ArrayList<>();

    public static TCPasterViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCPasterViewInfoManager();
        }
        return sInstance;
    }

    private TCPasterViewInfoManager() {
    }

    /**
     * Keeps the paster as placed and as video generation draws it, at the same index.
     */
    public void add(TCPasterViewInfo info, TXPaster txPaster) {
        mPasterInfoList.add(info);
        mTXPasterList.add(txPaster);
    }

    public TCPasterViewInfo get(int index) {
        return mPasterInfoList.get(index);
    }

    public int getSize() {
        return mPasterInfoList.size();
    }

    /**
     * Returns the live list, not a copy, so a later clear() empties what the caller holds.
     */
    public List<TXPaster> getTXPasterList() {
        return mTXPasterList;
    }

    /**
     * Both lists are cleared together so their indices stay matched.
     */
    public void clear() {
        mPasterInfoList.clear();
        mTXPasterList.clear();
    }
}
