/*
 * Splits the comma-joined urls extra into an array and shows one ImageView per entry in a
 * ViewPager. Glide loads each entry as a web address or a File according to isNetwork. The
 * "n/total" label is set once in initLoad for the clamped starting page, then updated by the page
 * change listener. A tap on any photo finishes the activity.
 */
package com.elbenex.content.ui.other.photo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;

import java.io.File;

/**
 * Photos to swipe through, starting at the given one, with "n/total" on top; a tap closes it.
 */
public class PhotoViewPagerActivity extends BaseActivity {
    private ViewPager idVpContent;
    private TextView idTvIndex;
    /**
     * Never null after initData, and empty when the extra is empty or missing.
     */
    private String[] urls;
    /**
     * Defaults to true when the extra is missing.
     */
    private boolean isNetwork;

    /**
     * @param urls      the photos, comma separated
     * @param isNetwork the photos are web addresses, otherwise file paths
     */
    public static void openAction(Context context, String urls, int position, boolean isNetwork) {
        // These keys must match those read in initData and initLoad.
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        intent.putExtra("isNetwork", isNetwork);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_photo_view_pager;
    }

    @Override
    public void initData() {
        String joined = getIntent().getStringExtra("urls");
        // String.split drops trailing empty parts, so "a.jpg,b.jpg," gives 2 entries, while
        // ",a.jpg" gives 2 with an empty first one.
        urls = TextUtils.isEmpty(joined) ? new String[0] : joined.split(",");
        isNetwork = getIntent().getBooleanExtra("isNetwork", true);
    }

    @Override
    public void initView() {
        initStatusBar();
        idVpContent = findViewById(R.id.id_vp_content);
        idTvIndex = findViewById(R.id.id_tv_index);
        idVpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page's own ImageView is the key object returned from instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is made for each page instantiation and removed again in
                // destroyItem, so nothing is reused.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoViewPagerActivity.this).load(isNetwork ? urls[position] : new File(urls[position])).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be in the container before it is returned, or the page stays
                // blank.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initListener() {
        idVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based, so position 0 of 3 shows "1/3".
                idTvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
    }

    @Override
    public void initLoad() {
        // Clamps the requested start page into range. For example, 5 with 3 urls gives 2, and -1
        // gives 0. With no urls, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), urls.length - 1));
        idVpContent.setCurrentItem(position);
        // The label is written here too, since the listener only updates it when the page changes.
        // It is left blank when there are no photos.
        idTvIndex.setText(urls.length == 0 ? "" : (position + 1) + "/" + urls.length);
    }
}
