/*
 * Tests the task-record screen for one demand type and the task evaluation screen under
 * Robolectric, logging in before and closing the harness after each test. One test reaches the
 * records from the mine tab, filters by the completed tab, and checks the task page URL built from
 * the tapped record. The other opens a record list directly through intent extras and evaluates
 * one record after a rejected first attempt. It then reopens the list to check that the saved
 * evaluation is loaded for editing.
 */
package com.elbenex.content.ui.mine.task;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.find;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.task.appraise.TaskAppraiseActivity;
import com.elbenex.content.ui.other.H5Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My task records of a demand type with the task page, and evaluating a task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class TaskJobsTest {
    private final ContentApp app = new ContentApp();

    @Before
    public void login() {
        ContentApp.login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** From the mine tab's demand type; status tabs filter; a row opens the task page with my token and talent id. */
    @Test
    public void myRecordsFromTheMineTab() {
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_mine));
        // The tapped entry text on the mine tab becomes the title of the records screen.
        tap(main.getWindow().getDecorView(), "课程设计");
        Activity records = app.follow(main);
        View root = records.getWindow().getDecorView();
        assertEquals("课程设计", ((TextView) records.findViewById(R.id.id_tv_title)).getText().toString());
        await(root, "新员工培训课程设计");
        await(root, "销售技巧课程改版");
        TabLayout tabs = records.findViewById(R.id.id_tablayout_status);
        // Selecting tab 3 removes the unfinished task from the list, while the completed one stays
        // for the tap below.
        assertEquals("已完成", tabs.getTabAt(3).getText());
        tabs.getTabAt(3).select();
        assertTrue(ContentApp.idleUntil(() -> find(root, "新员工培训课程设计") == null));

        tap(root, "销售技巧课程改版");
        H5Activity page = (H5Activity) app.follow(records);
        assertEquals("任务详情", ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());
        // The URL carries the task id, the current token, and the record's provide id and status.
        assertEquals(ContentApp.server().h5Url() + "/taskDetail.html?id=k3&token=" + MyApp.getInstance().user.getToken()
                        + "&userProvideId=p1&userProvideStatus=2",
                shadowOf((WebView) page.findViewById(R.id.id_web_view)).getLastLoadedUrl());
    }

    /** A study trip record is evaluated (all three texts needed) and the row then offers 修改评价. */
    @Test
    public void evaluateTask() {
        // The title and type extras choose which records load, here the ones awaited below,
        // without going through the mine tab.
        Activity records = app.start(new Intent(ContentApp.app(), MineTaskActivity.class).putExtra("title", "研学活动").putExtra("type", "6"));
        View root = records.getWindow().getDecorView();
        await(root, "湖畔三日研学营");
        tap(root, "评价");
        TaskAppraiseActivity appraise = (TaskAppraiseActivity) app.follow(records);
        // Each field has a typed-character counter out of 50, so the four characters typed below
        // give 4/50.
        assertEquals("0/50", ((TextView) appraise.findViewById(R.id.id_tv_camp_limit)).getText().toString());
        ((EditText) appraise.findViewById(R.id.id_et_explain)).setText("讲解清楚");
        assertEquals("4/50", ((TextView) appraise.findViewById(R.id.id_tv_explain_limit)).getText().toString());
        ContentApp.click(appraise.findViewById(R.id.id_tv_right_btn));
        // Saving with only the explanation filled is rejected with the camp-evaluation toast.
        assertEquals("请输入营地评价", ShadowToast.getTextOfLatestToast());

        ((EditText) appraise.findViewById(R.id.id_et_camp)).setText("营地干净");
        ((EditText) appraise.findViewById(R.id.id_et_course)).setText("课程有趣");
        ContentApp.click(appraise.findViewById(R.id.id_tv_right_btn));
        // Once saved, the screen finishes and the row's action changes from 评价 to 修改评价.
        ScreenViews.finishTo(records, appraise);
        await(root, "修改评价");

        // A second list instance is opened so that the edit screen's prefilled camp text comes
        // from the saved evaluation.
        Activity again = app.start(new Intent(ContentApp.app(), MineTaskActivity.class).putExtra("title", "研学活动").putExtra("type", "6"));
        tap(again.getWindow().getDecorView(), "修改评价");
        TaskAppraiseActivity edit = (TaskAppraiseActivity) app.follow(again);
        assertEquals("营地干净", ((EditText) edit.findViewById(R.id.id_et_camp)).getText().toString());
    }
}
