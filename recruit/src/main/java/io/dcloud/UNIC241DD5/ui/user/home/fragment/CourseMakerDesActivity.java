/*
 * Static course-production description page that shows one layout and closes when its back icon is
 * tapped.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.dcloud.UNIC241DD5.R;

/**
 *   课程制作简介
 */
public class CourseMakerDesActivity extends AppCompatActivity {

    /**
     * Opens the page with no extras; the page reads none.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseMakerDesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_course_maker_describe);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
