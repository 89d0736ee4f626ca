/*
 * Shows a course detail page built around an inline GSYVideoPlayer, with a two-column course grid
 * and a horizontal label row. onCreate runs initView, which wires both lists and then
 * initVideoView. That step hides the player's title and back button, sets the enlarge icons,
 * applies the option builder, installs listeners, feeds the player an empty CourseDetailEntity and
 * presses its start button. The video and cover addresses are fixed fields, so every launch plays
 * the same video. getGSYVideoPlayer returns the fullscreen player when one is showing, so listener
 * and callback wiring follows whichever player is on screen.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cicada.player.utils.Logger;
import com.eldalix.base.weiget.GridItem;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CourseDetailEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseLabelAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseListAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.video.MyVideoPlayer;

public class CourseDetailsActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements View.OnClickListener {
    private RecyclerView rv_course, rv_label;
    private CourseListAdp courseAdp;
    private MyVideoPlayer video_player;
    private CourseLabelAdp labelAdp;


    private String url = "https://share.media-host.example:444/content/movlePlay.html?movieId=6184f471993226ebf0ab199800000000&token=YOUR_TOKEN";
    /**
     * The cover's base address comes from the recruit.media.url system property when it is set,
     * otherwise from the default base. The file name is appended in both cases.
     */
    private String coverImg = System.getProperty("recruit.media.url", "https://cdn.media-host.example/") + "7w4m0blob.jpg";

    /**
     * Starts the page with no extras, since nothing in this activity reads any.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_course_details);
        initView();
    }

    public void initView() {
        rv_course = findViewById(R.id.rv_course);
        rv_label = findViewById(R.id.rv_label);
        video_player = findViewById(R.id.video_player);

        findViewById(R.id.iv_back).setOnClickListener(this);


        rv_course.setLayoutManager(new GridLayoutManager(this, 2));
        rv_course.addItemDecoration(new GridItem(this, 8, 0, 0));
        courseAdp = new CourseListAdp();
        rv_course.setAdapter(courseAdp);
        courseAdp.setOnItemClickListener((adapter, view, position) -> {

        });

        rv_label.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdp = new CourseLabelAdp();
        rv_label.setAdapter(labelAdp);

        initVideoView();
        requestData();
    }

    public void requestData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initVideoView() {
        // Passes the inline player to its own setMyVideoPlayer. The back-from-fullscreen listener
        // repeats this call on whichever player is found at that moment.
        video_player.setMyVideoPlayer(video_player);
        resolveNormalVideoUI();
        initVideoData(new CourseDetailEntity());
    }

    private void resolveNormalVideoUI() {
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);
    }

    private void initVideoData(CourseDetailEntity bean) {
        video_player.setShrinkImageRes(R.mipmap.icon_video_enlarge);
        video_player.setEnlargeImageRes(R.mipmap.icon_video_enlarge);
        video_player.getFullscreenButton().setImageResource(R.mipmap.icon_video_enlarge);

        // The start button is clicked only after the icons, options, listeners and data are all in
        // place.
        initVideoBuilderMode();
        initVideoListener();
        video_player.initData(bean.getHdVideoVo(), CourseDetailsActivity.this);
        video_player.start.performClick();
    }

    @Override
    public void initVideoBuilderMode() {
        initVideo();
        // initVideo comes from the base detail activity. The built options are then applied to
        // whatever getGSYVideoPlayer returns, which at creation is the inline player.
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    private void initVideoListener() {
        getGSYVideoPlayer().setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed runs first, so fullscreen is left before getGSYVideoPlayer is
                // queried again. The restored callbacks and progress listener therefore attach to
                // the player found after leaving fullscreen.
                onBackPressed();
                getGSYVideoPlayer().setMyVideoPlayer(video_player);
                getGSYVideoPlayer().setVideoAllCallBack(getGSYVideoPlayer().callBack);
                getGSYVideoPlayer().setGSYVideoProgressListener(getGSYVideoPlayer().progressListener);
                Logger.i("tag", "setBackFromFullScreenListener");
            }
        });
        // At setup, the inline player's progress listener is attached to the current player.
        getGSYVideoPlayer().setGSYVideoProgressListener(video_player.progressListener);
    }

    @Override
    public MyVideoPlayer getGSYVideoPlayer() {
        // The fullscreen player sits in the activity's content root under
        // GSYVideoManager.FULLSCREEN_ID, so finding it there means fullscreen is active. The cast
        // requires that fullscreen player to be a MyVideoPlayer.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(this)).findViewById(android.R.id.content);
        final View full = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (full != null) {
            return (MyVideoPlayer) full;
        }
        return video_player;
    }


    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call creates a new thumbnail ImageView, and Glide loads the cover into it
        // center-cropped.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(coverImg)
                .centerCrop()
                .into(imageView);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setVideoAllCallBack(video_player.callBack);
    }

    @Override
    public void onBackPressed() {
        // orientationUtils belongs to the base class and may be null. When it exists, it is turned
        // back to portrait before the window check.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // If a fullscreen window was open, closing it consumes the back press and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Always reports true to the base detail activity.
        return true;
    }

    @Override
    public void clickForFullScreen() {

    }
}
