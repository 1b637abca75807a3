/*
 * Supplies publisher and language metadata as RxJava streams built from HttpDataSource and the
 * local Source classes. Each network response is unwrapped to its list, and a non-empty list is
 * written to the database after it has been delivered. The language stream emits the cached
 * database list first and the network list second. The publisher stream returns only the network
 * result.
 */
package com.renrezo.bibf.module.repository;

import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.repository.local.LanguageMetaSource;
import com.renrezo.bibf.module.repository.local.PublishMetaSource;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MetaRepository {

    /**
     * 从网络获取出版社数据,获取到非空数据后写入数据库
     */
    public static Observable<List<PublishingMeta>> getPublishMeta() {
        // 此数据库查询未被订阅,不会执行
        Observable.create(emitter -> {
            List<PublishingMeta> metas = PublishMetaSource.selectAll();
            emitter.onNext(metas);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());


        // Only this network chain is returned, so subscribers get the server list and never a
        // database copy.
        return HttpDataSource.getPublishingMeta()
                .map(listBaseResponse -> listBaseResponse.getData().getList())
                .subscribeOn(Schedulers.io())
                .doAfterNext(list -> {
                    if (!CollectionUtils.isEmpty(list)) {
                        insertPublishMeta(list);
                    }
                });
    }

    /**
     * Subscribes at once to the Single from PublishMetaSource.insert, which runs on the io
     * scheduler, and logs how many row ids came back. The caller neither waits for nor sees the
     * result.
     */
    private static void insertPublishMeta(List<PublishingMeta> list) {
        PublishMetaSource.insert(list)
                .subscribe(new SingleObserver<List<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Long> aLong) {
                        LogUtils.dTag("PublishingMeta", "rowId >>" + aLong.size());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public static Observable<List<LanguageMeta>> getLanguageMeta() {
        //先从数据库获取一次,再从网络获取一次,网络数据写入数据库
        Observable<List<LanguageMeta>> local = Observable.<List<LanguageMeta>>create(emitter -> {
            List<LanguageMeta> metas = LanguageMetaSource.selectAll();
            emitter.onNext(metas);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());


        Observable<List<LanguageMeta>> net = HttpDataSource.getLanguageMeta()
                .map(listBaseResponse -> listBaseResponse.getData().getList())
                .subscribeOn(Schedulers.io())
                .doAfterNext(list -> {
                    if (!CollectionUtils.isEmpty(list)) {
                        insertLanguageMeta(list);
                    }
                });

        // With a cache of 3 rows and a server list of 5, subscribers get two emissions, 3 rows
        // then 5, and the 5 are then inserted.
        return Observable.concat(local, net);
    }

    /**
     * Works like insertPublishMeta, but writes to the language table.
     */
    private static void insertLanguageMeta(List<LanguageMeta> list) {
        LanguageMetaSource.insert(list)
                .subscribe(new SingleObserver<List<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Long> aLong) {
                        LogUtils.dTag("LanguageMeta", "rowId >>" + aLong.size());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


}
