package io.dcloud.UNIC241DD5.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SearchUtils {
    public static final String DEF_SEARCH = "searText";

    PublishSubject<HashMap<String, Object>> publishSubject = null;


    public static final SearchUtils getInstance() {
        return LazyHolder.INSTANCE;
    }

    private SearchUtils() {

    }

    private static final class LazyHolder {
        private static final SearchUtils INSTANCE = new SearchUtils();
    }

    /**
     * Each call adds another subscription to the same subject, so repeated calls without clean()
     * run the search function once per subscriber.
     */
    public void initSearch(Function<HashMap<String, Object>, ? extends ObservableSource<?>> function, Observer observer) {
        if (publishSubject == null) {
            publishSubject = PublishSubject.create();
        }
        // Only a query followed by 500 ms of silence goes through. switchMap drops the results of
        // an older query once a newer one starts. A query whose search fails ends without results,
        // and the next query is searched.
        publishSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .switchMap(map -> Observable.defer(() -> function.apply(map)).onErrorComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Ignored before initSearch and after clean().
     */
    public void search(HashMap<String, Object> searText) {
        if (publishSubject != null) {
            publishSubject.onNext(searText);
        }
    }

    public void clean() {
        if (publishSubject != null) {
            // Completion ends the current subscribers. The next initSearch creates a new subject.
            publishSubject.onComplete();
            publishSubject = null;
        }
    }
}
