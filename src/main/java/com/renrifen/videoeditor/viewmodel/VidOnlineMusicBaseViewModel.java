/*
 * Pages through a remote ring catalogue, fifteen entries per page, and feeds the results to an
 * online-music adapter. The constructor flag picks one of two endpoints and the parser that
 * matches it. getListData restarts at page one or moves the inherited page counter forward, then
 * sends a GET request. It wraps each parsed entry in an EffectBody, gives the adapter the whole
 * accumulated list, and reports refresh or load-more completion to the view-model callback.
 * setRingAdapter must be called before the first response arrives.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrifen.videoeditor.adapter.VidOnlineMusicAdapter;
import com.renrifen.videoeditor.model.VidMusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class VidOnlineMusicBaseViewModel extends BaseViewModel {

    private VidOnlineMusicAdapter mRingAdapter;
    /**
     * Holds every page loaded since the last refresh; the adapter receives this same list object
     * each time.
     */
    private ArrayList<EffectBody<VidMusicEntity>> mOnlineMusicList = new ArrayList<>();
    private boolean isRecommend;

    public VidOnlineMusicBaseViewModel(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setRingAdapter(VidOnlineMusicAdapter ringAdapter) {
        this.mRingAdapter = ringAdapter;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        if (isLoadMore) {
            // page comes from BaseViewModel; a refresh resets it to 1 and each load-more adds one,
            // so one refresh followed by two load-mores requests page 3.
            page++;
        } else {
            page = 1;
        }
        String searchUrl;
        if (isRecommend) {
            // String.format turns %% into a literal %, so the type list is sent as
            // 0%202%205%206%207, a URL-encoded space-separated list; page 3 gives p=3.
            searchUrl = String.format("http://api.ring.kugou.com/ring/ctgdetails?ctid=4&t=0%%202%%205%%206%%207&p=%s&pn=15", page + "");
        } else {
            searchUrl = String.format("http://api.ring.kugou.com/ring/v3/next_page?ctId=284&ctype=0%%202%%205%%206%%207&pageIndex=%s&pageSize=15", page + "");
        }

        HttpRequest.getInstance().getRequest(searchUrl, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String datas = result.getStr();
                if (!TextUtils.isEmpty(datas)) {
                    try {
                        List<VidMusicEntity> ls;
                        // With the flag false the whole response value is read as the array; with
                        // it true the array is read from response.musicInfo.
                        if (!isRecommend) {
                            ls = parseSearchMusicHot(datas);
                        } else {
                            ls = parseSearchMusic(datas);
                        }
                        if (ls != null) {
                            List<EffectBody<VidMusicEntity>> mlist = new ArrayList<>();
                            for (VidMusicEntity f : ls) {
                                mlist.add(new EffectBody<>(f, true));
                            }
                            // The old entries are cleared only after a parse succeeds, so a
                            // refresh that fails or returns nothing leaves the earlier list
                            // showing.
                            if (!isLoadMore) {
                                mOnlineMusicList.clear();
                            }
                            mOnlineMusicList.addAll(mlist);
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
                // Matches this request's isLoadMore: onLoadMoreComplete(true) or onRefreshComplete
                // is called whatever the parse outcome.
                if (getOnViewModelCallback() != null) {
                    if (isLoadMore) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }

        });
    }

    public List<VidMusicEntity> parseSearchMusic(String json) throws Exception {
        JSONObject js = new JSONObject(json);
        String datas = js.getJSONObject("response").getString("musicInfo");
        return new Gson().fromJson(datas, new TypeToken<List<VidMusicEntity>>() {
        }.getType());
    }

    public List<VidMusicEntity> parseSearchMusicHot(String json) throws Exception {
        JSONObject js = new JSONObject(json);
        // optString returns an empty string when response is missing, Gson turns that into a null
        // list, and the adapter is left unchanged.
        String datasa = js.optString("response");
        return new Gson().fromJson(datasa, new TypeToken<List<VidMusicEntity>>() {
        }.getType());
    }

}
