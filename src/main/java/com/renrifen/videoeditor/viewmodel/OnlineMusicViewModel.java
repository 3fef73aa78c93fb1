/*
 * Fetches pages of remote music entries, wraps each as a selectable EffectBody and pushes the
 * growing list into an OnlineMusicAdapter. The isRecommend flag, fixed at construction, picks both
 * the URL and the JSON parser for the reply. init starts the first refresh, and getListData(true)
 * appends the next page. setRingAdapter has to be called before the first reply is handled,
 * because the reply handler writes straight into that adapter.
 */
package com.renrifen.videoeditor.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrifen.videoeditor.adapter.OnlineMusicAdapter;
import com.renrifen.videoeditor.model.MusicEntity;
import com.renrifen.videoeditor.music.EffectBody;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class OnlineMusicViewModel extends ViewModel {
    private ArrayList<EffectBody<MusicEntity>> mOnlineMusicList = new ArrayList<>();
    private OnlineMusicAdapter mRingAdapter;
    /**
     * true selects the category-detail endpoint read by parseSearchMusic; false selects the
     * next-page endpoint read by parseSearchMusicHot.
     */
    private boolean isRecommend;
    public OnlineMusicViewModel(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setRingAdapter(OnlineMusicAdapter mRingAdapter) {
        this.mRingAdapter = mRingAdapter;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean LoadMore) {
        // A refresh restarts at page 1 and a load-more advances by one, so init followed by two
        // load-mores asks for page 3; both endpoints request 15 items per page.
        if (LoadMore)
            page++;
        else page = 1;
        String request;
        if (isRecommend) {
            // The doubled percent signs come out of String.format as single literal percent
            // characters in the query, while %s takes the page number.
            request = String.format("http://api.ring.kugou.com/ring/ctgdetails?ctid=4&t=0%%202%%205%%206%%207&p=%s&pn=15", ""+page);
        } else {
            request = String.format("http://api.ring.kugou.com/ring/v3/next_page?ctId=284&ctype=0%%202%%205%%206%%207&pageIndex=%s&pageSize=15", ""+page);
        }

        HttpRequest.getInstance().getRequest(request, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString t) {
                String str = t.getStr();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        List<MusicEntity> list;
                        if (!isRecommend) {
                            list = parseSearchMusicHot(str);
                        } else {
                            list = parseSearchMusic(str);
                        }
                        if (list != null) {
                            List<EffectBody<MusicEntity>> effectBodies = new ArrayList<>();
                            for (MusicEntity entity : list) {
                                effectBodies.add(new EffectBody<MusicEntity>(entity, true));
                            }
                            // The old rows are dropped only after a refresh has parsed a non-null
                            // list, so a failed refresh leaves the previous rows in place; a
                            // load-more appends to them.
                            if (!LoadMore) mOnlineMusicList.clear();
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
                    // Load-more completion is always reported with true, whatever the reply held.
                    if (LoadMore) getOnViewModelCallback().onLoadMoreComplete(true);
                    else getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }

    public List<MusicEntity> parseSearchMusic(String data) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        // getJSONObject and getString throw when a key is missing, and the caller swallows that,
        // leaving the list unchanged.
        JSONObject response = jsonObject.getJSONObject("response");
        String musicInfo = response.getString("musicInfo");
        return new Gson().fromJson(musicInfo, new TypeToken<List<MusicEntity>>() {
        }.getType());
    }
    public List<MusicEntity> parseSearchMusicHot(String data) throws Exception {
        JSONObject jsonObject = new JSONObject(data);
        // optString gives an empty string for a missing key, Gson turns that into null, and the
        // caller's null check then skips the update.
        String response = jsonObject.optString("response");
        return new Gson().fromJson(response, new TypeToken<List<MusicEntity>>() {
        }.getType());
    }
}
