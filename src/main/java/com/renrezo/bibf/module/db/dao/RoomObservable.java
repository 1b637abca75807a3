package com.renrezo.bibf.module.db.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Does what room-rxjava2's RxRoom.createObservable does for the generated DAOs (that artifact is
 * not on the class path): the query runs once on subscription and again each time the
 * InvalidationTracker reports a change to one of the tables. Observer registration and the
 * queries run on the database's query executor; disposing removes the observer.
 */
final class RoomObservable {

    private RoomObservable() {
    }

    static <T> Observable<T> create(final RoomDatabase db, final String[] tableNames, final Callable<T> query) {
        final Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        return Observable.<Boolean>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(Boolean.TRUE);
                }
            };
            if (!emitter.isDisposed()) {
                db.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(Boolean.TRUE);
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).map(signal -> query.call());
    }
}
