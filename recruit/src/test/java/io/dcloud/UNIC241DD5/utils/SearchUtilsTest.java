package io.dcloud.UNIC241DD5.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.reactivex.rxjava3.core.Observable;

/** The search stream behind the map's address search. */
@RunWith(RobolectricTestRunner.class)
public class SearchUtilsTest {

    @After
    public void tearDown() {
        SearchUtils.getInstance().clean();
    }

    /** A search that fails (the network down) leaves the stream open: the next query gets its results. */
    @Test
    public void nextQueryIsSearchedAfterAFailure() throws Exception {
        List<String> shown = new ArrayList<>();
        SearchUtils.getInstance().initSearch(map -> {
            String query = map.get(SearchUtils.DEF_SEARCH).toString();
            if (query.equals("软件园")) throw new IOException("network down");
            return Observable.just(Collections.singletonList(query));
        }, new SearchObserver<String>(null) {
            @Override
            protected void success(List<String> list) {
                shown.addAll(list);
            }
        });
        // the stream subscribes on a background thread, as the page is shown before the user types
        RecruitTestSupport.run(300);
        search("软件园");
        RecruitTestSupport.run(800);
        search("软件园二期");
        assertTrue(RecruitTestSupport.runUntil(() -> !shown.isEmpty(), 3000));
        assertEquals(Collections.singletonList("软件园二期"), shown);
    }

    private static void search(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(SearchUtils.DEF_SEARCH, text);
        SearchUtils.getInstance().search(map);
    }
}
