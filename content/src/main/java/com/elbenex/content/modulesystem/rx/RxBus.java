package com.elbenex.content.modulesystem.rx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus by tag: register(tag) gives the values posted under that tag.
 * Tags in use: 1 refresh mine, 2 open login, 3 switch tab (value = index), 4 reload works tasks.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    public static RxBus $() {
        return INSTANCE;
    }

    /**
     * The values posted under the tag from now on; post(tag) alone sends the tag itself.
     */
    @SuppressWarnings("unchecked")
    public Observable<Integer> register(Object tag) {
        final Subject<Object> subject = PublishSubject.create().toSerialized();
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        final List<Subject<Object>> owner = list;
        return (Observable<Integer>) (Observable<?>) subject.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                owner.remove(subject);
            }
        });
    }

    public void post(Object tag) {
        post(tag, tag);
    }

    public void post(Object tag, Object value) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object> subject : new ArrayList<>(list)) {
                subject.onNext(value);
            }
        }
    }

    public void unregisterAll() {
        for (List<Subject<Object>> list : subjects.values()) {
            for (Subject<Object> subject : list) {
                subject.onComplete();
            }
        }
        subjects.clear();
    }
}
