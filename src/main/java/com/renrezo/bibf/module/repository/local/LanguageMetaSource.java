/*
 * Gives access to the language metadata table through the database singleton's DAO. It offers
 * scheduled insert, clear and query streams plus a blocking selectAll.
 */
package com.renrezo.bibf.module.repository.local;

import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.db.BIBFDatabase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LanguageMetaSource {

    public static Single<List<Long>> insert(List<LanguageMeta> languageMetas) {
        // Yields the List of Longs the DAO returns for the inserted rows, computed on io.
        // MetaRepository logs only the list's size.
        return BIBFDatabase.getInstance().getLanguageMetaDao().insert(languageMetas).subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> clearAll() {
        // Emits the Integer that the DAO's clearAll returns, computed on an io thread when
        // subscribed.
        return Observable.<Integer>create(emitter -> emitter.onNext(BIBFDatabase.getInstance().getLanguageMetaDao().clearAll()))
                .subscribeOn(Schedulers.io());
    }


    public static Observable<List<LanguageMeta>> queryAll() {
        return BIBFDatabase.getInstance().getLanguageMetaDao().queryAll().subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the calling thread with no scheduler. MetaRepository calls it inside an Observable
     * subscribed on io.
     */
    public static List<LanguageMeta> selectAll() {
        return BIBFDatabase.getInstance().getLanguageMetaDao().selectAll();
    }

}
