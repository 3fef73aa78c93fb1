/*
 * Searches an online song catalogue by keyword, parses each result page into VidMusicEntity rows
 * wrapped as selectable EffectBody items, and shows them through a VidOnlineMusicAdapter. init and
 * setKeyword both start a fresh search from page 1, getListData(true) appends the following page,
 * and the view-model callback is told when each request finishes. getMusicInfo is a separate
 * lookup that turns a row's hash into a playable URL for the caller. setRingAdapter must be called
 * before the first search reply is handled.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.renrifen.videoeditor.adapter.VidOnlineMusicAdapter;
import com.renrifen.videoeditor.model.VidMusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.renrifen.videoeditor.viewmodel.callbacks.SearchOnlineMusicViewModelCallBacks;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.utils.ToastUtils;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchOnlineMusicViewModel extends BaseViewModel<SearchOnlineMusicViewModelCallBacks> {
    private ArrayList<EffectBody<VidMusicEntity>> mOnlineMusicList = new ArrayList<>();
    private VidOnlineMusicAdapter mRingAdapter;
    /**
     * This search term is used by init until setKeyword replaces it.
     */
    private String keyword = "情歌大全";
    private boolean isRecommend;

    public SearchOnlineMusicViewModel(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setRingAdapter(VidOnlineMusicAdapter mRingAdapter) {
        this.mRingAdapter = mRingAdapter;
    }

    /**
     * Changing the keyword at once discards the current results and requests page 1 for the new
     * term.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        getListData(false);
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean LoadMore) {
        if (LoadMore)
            page++;
        else {
            // Unlike a load-more, a refresh empties the accumulated rows before the request is
            // sent, so they stay gone even if the reply then fails.
            page = 1;
            mOnlineMusicList.clear();
        }
        // Each page asks for 20 results, and the keyword is placed into the query as given.
        String request = String.format("http://mobilecdn.kugou.com/api/v3/search/song?format=json&keyword=%s&page=%s&pagesize=20&showtype=1", keyword, ""+page);
        HttpRequest.getInstance().getRequest(request, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString t) {
                String str = t.getStr();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        List<VidMusicEntity> list = parseSearchMusic(str);
                        if (list != null) {
                            List<EffectBody<VidMusicEntity>> effectBodies = new ArrayList<>();
                            for (VidMusicEntity entity : list) {
                                effectBodies.add(new EffectBody<VidMusicEntity>(entity, true));
                            }
                            mOnlineMusicList.addAll(effectBodies);
                            mRingAdapter.setData(mOnlineMusicList);
                            mRingAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    // Load-more completion is reported with true in every case.
                    if (LoadMore) getOnViewModelCallback().onLoadMoreComplete(true);
                    else getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }

    public List<VidMusicEntity> parseSearchMusic(String data) throws Exception {
        List<VidMusicEntity> musics = new ArrayList<>();

        // optJSONObject returns null when data is absent, and optString gives an empty string when
        // info is absent; either case makes a later call throw, which the caller catches, so the
        // whole page is dropped.
        JSONObject jsonObjpageprops = new JSONObject(data).optJSONObject("data");
        String jsonObj = jsonObjpageprops.optString("info");
        JSONArray dataArr = new JSONArray(jsonObj);
        for (int i = 0; i < dataArr.length(); i++) {
            JSONObject jsonObject = dataArr.getJSONObject(i);
            VidMusicEntity kuGouMusicInfo = new VidMusicEntity();
            // getString and getInt throw on any missing field, so a single incomplete item also
            // discards the whole page.
            kuGouMusicInfo.setRingName(jsonObject.getString("songname"));
            kuGouMusicInfo.setFilename(jsonObject.getString("singername"));
            String singerName = jsonObject.getString("singername");
            // An empty singer name is replaced by a fixed unknown-artist label.
            if (singerName.equals("")) {
                kuGouMusicInfo.setSingerName("未知艺术家");
            } else {
                kuGouMusicInfo.setSingerName(singerName);
            }
            // duration is given in seconds
            kuGouMusicInfo.setDuration(jsonObject.getInt("duration") * 1000 + "");
            // The same hash fills both ringId and hash, and getMusicInfo takes that value as its
            // lookup key.
            kuGouMusicInfo.setRingId(jsonObject.getString("hash"));
            kuGouMusicInfo.setHash(jsonObject.getString("hash"));
            musics.add(kuGouMusicInfo);
        }
        return musics;
    }

    /**
     * Passes the reply's url field to onSuccess. An empty reply, unparsable JSON or a missing url
     * all end in onError with an empty message, and a transport error also shows a toast. A null
     * callback is allowed.
     */
    public void getMusicInfo(String ringId, AppResultCallback<String> appResultCallback) {
        String request = String.format("http://m.kugou.com/app/i/getSongInfo.php?cmd=playInfo&hash=%s", ringId);
        HttpRequest.getInstance().getRequest(request, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString t) {
                String str = t.getStr();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String url = jsonObject.getString("url");
                        if (appResultCallback != null) {
                            appResultCallback.onSuccess(url);
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                if (appResultCallback != null) {
                    appResultCallback.onError("");
                }
            }
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                if (appResultCallback != null) {
                    appResultCallback.onError("");
                }
                ToastUtils.showToast("播放出错");
            }
        });
    }
}
