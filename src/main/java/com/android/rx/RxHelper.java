/*
 * Subscribes the observer at once to an Observable that runs the emitter on the io scheduler and
 * delivers on the main thread; since Observable.create is cold, subscribing again to the returned
 * observable reruns the emitter.
 */
package com.android.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    public static <T> Observable<T> fastCreate(ObservableOnSubscribe<T> onSubscribe, Observer<T> observer) {
        Observable<T> observable = Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
        return observable;
    }

}
