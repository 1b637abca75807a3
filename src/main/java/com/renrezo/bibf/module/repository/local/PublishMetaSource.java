/*
 * Gives the same four operations as LanguageMetaSource for the publisher table, reached through
 * getPublishMeteDao on the database singleton.
 */
package com.renrezo.bibf.module.repository.local;

import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.db.BIBFDatabase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PublishMetaSource {

    public static Single<List<Long>> insert(List<PublishingMeta> metes) {
        // Yields the List of Longs the DAO returns for the inserted publishers, computed on io.
        return BIBFDatabase.getInstance().getPublishMeteDao().insert(metes).subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> clearAll() {
        return Observable.<Integer>create(emitter -> emitter.onNext(BIBFDatabase.getInstance().getPublishMeteDao().clearAll()))
                .subscribeOn(Schedulers.io());
    }


    public static Observable<List<PublishingMeta>> queryAll() {
        // The DAO supplies the stream itself, and only its subscription is moved onto io.
        return BIBFDatabase.getInstance().getPublishMeteDao().queryAll().subscribeOn(Schedulers.io());
    }

    /**
     * Blocking read on the caller's thread. MetaRepository's unsubscribed create block is its only
     * caller here.
     */
    public static List<PublishingMeta> selectAll() {
        return BIBFDatabase.getInstance().getPublishMeteDao().selectAll();
    }

}
