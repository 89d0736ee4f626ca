/*
 * Shows one photo full screen from the url and isNetwork extras. Glide loads the url either as a
 * String or as a File, and a tap on the image finishes the activity.
 */
package com.elbenex.content.ui.other.photo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;

import java.io.File;

/**
 * One photo over the whole screen; a tap closes it.
 */
public class PhotoViewActivity extends BaseActivity {
    private ImageView idImg;

    /**
     * @param isNetwork the photo is a web address, otherwise a file path
     */
    public static void openAction(Context context, String url, boolean isNetwork) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isNetwork", isNetwork);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initStatusBar();
        idImg = findViewById(R.id.id_img);
        String url = getIntent().getStringExtra("url");
        // A missing isNetwork extra counts as true. A null url is passed as null instead of
        // building a File, which would throw. For example, isNetwork false with a path like
        // /photos/a.jpg loads new File of that path.
        Object model = getIntent().getBooleanExtra("isNetwork", true) || url == null ? url : new File(url);
        Glide.with(this).load(model).into(idImg);
    }

    @Override
    public void initListener() {
        // A tap anywhere on the image closes the screen, since it is the only listener.
        idImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLoad() {
    }
}
