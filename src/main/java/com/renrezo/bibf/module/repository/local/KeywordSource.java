/*
 * Wraps the keyword DAO from the BIBFDatabase singleton in Observables whose work is subscribed on
 * the io scheduler.
 */
package com.renrezo.bibf.module.repository.local;

import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.bibf.module.db.BIBFDatabase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class KeywordSource {

    public static Observable<Long> insert(Keyword keyword) {
        // The DAO insert runs at subscription time on an io thread, and its returned Long is
        // emitted.
        return Observable.<Long>create(emitter -> emitter.onNext(BIBFDatabase.getInstance().getKeywordDao().insert(keyword)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> clearAll() {
        return Observable.<Integer>create(emitter -> emitter.onNext(BIBFDatabase.getInstance().getKeywordDao().clearAll()))
                .subscribeOn(Schedulers.io());
    }


    public static Observable<List<Keyword>> queryAll() {
        // This stream comes from the DAO itself. subscribeOn only moves its subscription onto io.
        return BIBFDatabase.getInstance().getKeywordDao().queryAll().subscribeOn(Schedulers.io());
    }

}
