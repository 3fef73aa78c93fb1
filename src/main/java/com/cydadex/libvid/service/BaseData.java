/*
 * Keeps one cached BaseDataInfo and republishes it through an RxJava Observable. getAllBaseCodes
 * emits the cached value and completes when it is set, and signals an error otherwise; the
 * consumer writes any non-null emitted value back into the same field. With no scheduler given,
 * Observable.create runs subscribe synchronously on the calling thread, so the round trip ends
 * before getAllBaseCodes returns.
 */
package com.cydadex.libvid.service;

import com.cydadex.libvid.entity.BaseDataInfo;
import com.cydadex.libvid.interfaces.AppResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

class BaseData {

    /**
     * Set to null in the constructor; its only other assignment is in the onNext consumer below.
     */
    private BaseDataInfo mPoliticalsBaseDataList;

    BaseData(){
        mPoliticalsBaseDataList = null;
    }

    void init(){
        getAllBaseCodes(null);
    }

    void getAllBaseCodes(final AppResultCallback<BaseDataInfo> callback){
        Observable.create(new ObservableOnSubscribe<BaseDataInfo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseDataInfo> e) throws Exception {
                if (mPoliticalsBaseDataList != null) {
                    e.onNext(mPoliticalsBaseDataList);
                    e.onComplete();
                } else {
                    // This error goes to the error consumer below, which ignores it.
                    e.onError(new Throwable(""));
                }
                // The stream has already terminated by this point, so the emitter ignores this
                // extra onComplete.
                e.onComplete();
            }
        }).subscribe(new Consumer<BaseDataInfo>() {
            @Override
            public void accept(BaseDataInfo data) throws Exception {
                if (data != null)
                    mPoliticalsBaseDataList = data;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

}
