// Stand-in for GSYVideoPlayer's base player view (com.shuyu.gsyvideoplayer), which no registry serves. A video renderer
// cannot run here, so this plain stand-in decodes nothing: it inflates the subclass's layout (getLayoutId), finds its
// controls by the library's id names (start, title, back, fullscreen, layout_top, layout_bottom, lock_screen, thumb;
// missing title/back/start are built in code), keeps the URL, title, cover, callbacks and the play state that the
// start button toggles (reporting each change to the VideoAllCallBack), and opens/closes a fullscreen copy of itself
// in the activity's content view. Nothing plays, so the position is only a clock: while playing, it advances every
// PROGRESS_TICK ms and is reported to the GSYVideoProgressListener (duration unknown: 0). Written from the recruit
// app's calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import moe.codeest.enviews.ENPlayView;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 1;
    public static final int CURRENT_STATE_PAUSE = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 3;
    public static final int CURRENT_STATE_ERROR = 4;
    /** Period of the progress reports while playing, in ms. */
    public static final int PROGRESS_TICK = 300;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mPostDismiss;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected View mLockScreen;
    /** Playback position in ms. */
    protected int mCurrentPosition;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected View.OnClickListener mBackFromFullScreenListener;

    private View mStartButton, mBackButton, mTopContainer, mBottomContainer;
    private TextView mTitleTextView;
    private ImageView mFullscreenButton;
    private ViewGroup mThumbLayout;
    private int mShrinkImageRes, mEnlargeImageRes;
    private GSYBaseVideoPlayer mOriginPlayer;
    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            mCurrentPosition += PROGRESS_TICK;
            // The progress and secondary progress are always 0 here, next to the ticking position.
            if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(0, 0, mCurrentPosition, 0);
            if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(this, PROGRESS_TICK);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout of the controls, inflated into the player; 0 builds the default controls in code. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        float dp = context.getResources().getDisplayMetrics().density;
        mStartButton = find("start");
        if (mStartButton == null) {
            mStartButton = new ENPlayView(context);
            addView(mStartButton, new LayoutParams((int) (48 * dp), (int) (48 * dp), Gravity.CENTER));
        }
        View title = find("title"), back = find("back"), full = find("fullscreen");
        if (!(title instanceof TextView) || back == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (8 * dp);
            bar.setPadding(pad, pad, pad, pad);
            if (back == null) {
                TextView word = new TextView(context);
                word.setText("返回");
                word.setTextColor(Color.WHITE);
                word.setPadding(0, 0, pad, 0);
                bar.addView(word);
                back = word;
            }
            if (!(title instanceof TextView)) {
                title = new TextView(context);
                ((TextView) title).setTextColor(Color.WHITE);
                bar.addView(title);
            }
            addView(bar, new LayoutParams(-1, -2, Gravity.TOP));
        }
        mTitleTextView = (TextView) title;
        mBackButton = back;
        if (full instanceof ImageView) {
            mFullscreenButton = (ImageView) full;
        } else {
            mFullscreenButton = new ImageView(context);
            addView(mFullscreenButton, new LayoutParams((int) (40 * dp), (int) (40 * dp), Gravity.BOTTOM | Gravity.END));
        }
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        // The lock button is looked up but given no click action. In the library it locks the
        // controls in fullscreen.
        mLockScreen = find("lock_screen");
        View thumb = find("thumb");
        mThumbLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : null;

        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull(v);
            else startWindowFullscreen(getContext(), true, true);
        });
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull(v);
        });
        // A tap on the picture shows the controls again.
        setOnClickListener(v -> {
            // Controls are never hidden on a timer here. hideAllWidget runs only if a subclass
            // calls it, while the library hides them after a delay during playback.
            showAllWidget();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
                else mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        if (mThumbLayout == null || view == null) return;
        mThumbLayout.removeAllViews();
        mThumbLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
        setStateAndUi(mCurrentState);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        showFullscreenImage();
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        showFullscreenImage();
    }

    private void showFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) mFullscreenButton.setImageResource(res);
    }

    /** The start button: plays from the start, pauses while playing, resumes while paused. */
    private void clickStartIcon() {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (TextUtils.isEmpty(mUrl)) {
            if (cb != null) cb.onClickStartError(mUrl, mTitle, this);
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (cb == null) return;
            if (mIfCurrentIsFullscreen) cb.onClickStopFullscreen(mUrl, mTitle, this);
            else cb.onClickStop(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (cb == null) return;
            if (mIfCurrentIsFullscreen) cb.onClickResumeFullscreen(mUrl, mTitle, this);
            else cb.onClickResume(mUrl, mTitle, this);
        } else {
            mCurrentPosition = 0;
            if (cb != null && mCurrentState == CURRENT_STATE_NORMAL) cb.onClickStartIcon(mUrl, mTitle, this);
            if (cb != null) cb.onStartPrepared(mUrl, mTitle, this);
            // onPrepared follows onStartPrepared at once, in the same call. In the library it
            // comes only when the media has actually been prepared, some time later.
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (cb != null) cb.onPrepared(mUrl, mTitle, this);
        }
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        // The clock runs on this view's queue while playing (a detached view's queue does not run).
        removeCallbacks(mProgressTick);
        if (state == CURRENT_STATE_PLAYING) postDelayed(mProgressTick, PROGRESS_TICK);
        if (mStartButton instanceof ENPlayView) {
            if (state == CURRENT_STATE_PLAYING) ((ENPlayView) mStartButton).play();
            else ((ENPlayView) mStartButton).pause();
        }
        setViewShowState(mThumbLayout, state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    private void showAllWidget() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    /** Ends playback: the clock stops and the player is back in its normal state. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressTick);
        super.onDetachedFromWindow();
    }

    protected Activity getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    /**
     * Puts a new player of this class over the activity's content (id GSYVideoManager.FULLSCREEN_ID), carrying this
     * player's state over with cloneParams; null when it cannot be made.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mOriginPlayer = this;
        content.addView(full, new LayoutParams(-1, -1));
        // The actionBar argument is ignored, and only the status bar is hidden. The library also
        // hides the support action bar when asked.
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cloneParams(this, full);
        // the fullscreen copy plays on; this one stops its clock until the copy hands the state back
        removeCallbacks(mProgressTick);
        if (full.mVideoAllCallBack != null) full.mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** Closes this fullscreen player, handing its state back to the player it was opened from. */
    public void onBackFullscreen() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        Activity activity = getActivityContext();
        if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYBaseVideoPlayer origin = mOriginPlayer;
        if (origin == null) return;
        cloneParams(this, origin);
        if (origin.mVideoAllCallBack != null) origin.mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, origin);
    }

    private void backFromFull(View v) {
        if (mBackFromFullScreenListener != null) mBackFromFullScreenListener.onClick(v);
        else GSYVideoManager.backFromWindowFull(getContext());
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.setUp(from.mUrl, from.mCache, from.mTitle);
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mCurrentPosition = from.mCurrentPosition;
        to.showFullscreenImage();
        to.mTitleTextView.setVisibility(from.mTitleTextView.getVisibility());
        to.setStateAndUi(from.mCurrentState);
    }
}
