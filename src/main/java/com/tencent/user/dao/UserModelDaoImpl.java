/*
 * Wraps each user-table operation in a cold RxJava Observable that runs the database call on the
 * io scheduler once subscribed. Every method except the array insert emits the call's result once
 * through onNext and sends no completion signal. The array insert emits no value and only
 * completes. Nothing touches the database until a subscriber attaches, and each new subscription
 * runs the call again.
 */
package com.tencent.user.dao;

import com.tencent.user.UserModel;
import com.tencent.user.db.UserDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 用户表操作模型
 */
public class UserModelDaoImpl {

    public static Observable insert(final UserModel[] models) {
        // Uses raw types and never calls onNext, so subscribers can react only to completion or
        // error.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                // An exception thrown here reaches the subscriber as onError through
                // Observable.create.
                UserDatabase.getInstance().getUserDao().insert(models);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Long> insert(UserModel model) {
        // subscribeOn moves the work off the calling thread. Results arrive on an io thread unless
        // the caller adds observeOn.
        return Observable.<Long>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().insert(model)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The whole list is emitted as one item, not element by element.
     */
    public static Observable<List<UserModel>> queryUserById(String userId) {
        return Observable.<List<UserModel>>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().queryUserById(userId)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The boolean goes straight to the DAO, and the DAO's int return value is emitted unchanged.
     */
    public static Observable<Integer> onUserVideoAvailable(String userId, boolean available) {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().onUserVideoAvailable(userId, available)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> onUserAudioAvailable(String userId, boolean available) {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().onUserAudioAvailable(userId, available)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> setUserHandsTime(String userId, long handsTime) {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().setUserHandsTime(userId, handsTime)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> onUserLeaveRoom(String userId) {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().onUserLeaveRoom(userId)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<Integer> clearAll() {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().clearAll()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The int filter matches the int isAlive field of UserModel, which map sets to 1.
     */
    public static Observable<List<UserModel>> queryAll(int isAlive) {
        return Observable.<List<UserModel>>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().queryAll(isAlive)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes a room id and an int audio value, unlike the per-user methods above, which take a user
     * id.
     */
    public static Observable<Integer> onMuteUserAudio(int roomId, int enableAudio) {
        return Observable.<Integer>create(e ->
                e.onNext(UserDatabase.getInstance().getUserDao().onMuteUserAudio(roomId, enableAudio)))
                .subscribeOn(Schedulers.io());
    }

}
