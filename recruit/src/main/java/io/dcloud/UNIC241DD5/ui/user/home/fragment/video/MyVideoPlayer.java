/*
 * Extends the GSY standard player with a quiz overlay: each question in the course video's list
 * carries a time point in whole seconds, and when playback reaches it the player pauses and shows
 * the question with its options in a two-column grid. Once as many options are picked as there are
 * correct ones, it opens a result dialog. initData must supply the question list and the activity,
 * and setMyVideoPlayer must point videoPlayer at an instance before callBack or progressListener
 * fire, since both read it without a null check. On entering fullscreen, initFullUI enlarges the
 * controls, retargets videoPlayer to the fullscreen copy and hands it the same listeners;
 * cloneParams carries the quiz state across, and checkQuestion rebuilds a question left open at
 * the switch. Leaving fullscreen points videoPlayer back at this instance.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cicada.player.utils.Logger;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CourseDetailEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moe.codeest.enviews.ENPlayView;

public class MyVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Provides the fragment manager used to show the answer dialog; set by initData and copied to
     * the fullscreen instance in cloneParams.
     */
    private FragmentActivity activity;
    private LinearLayout ll_question;

    public ENPlayView start;
    public RelativeLayout surface_container;
    private TextView tv_question;
    private RecyclerView rv_answer;
    private LinearLayout layout_bottom;
    private ImageView iv_star;
    private TextView current;
    private SeekBar progress;
    private TextView total;
    private ImageView fullscreen;

    /**
     * Time point, in seconds, of the question last opened. The progress listener skips a match
     * equal to it, so each question opens once while its second lasts; a seekbar click resets it
     * to 0 so a question passed again can reopen.
     */
    private int answerTime;
    /**
     * Mirrors whether iv_star shows the playing icon; cloneParams copies it so the fullscreen copy
     * shows the same icon.
     */
    private boolean isStar = false;
    private CourseDetailEntity.HdVideo hdVideo;

    private List<CourseDetailEntity.HdVideo.Question> questionList;

    private GridLayoutManager layoutManager;
    private List<CourseDetailEntity.HdVideo.Question.Content> contentList;
    private CourseAnswerAdapter answerAdapter;
    /**
     * Prefixes of the open question's correct options, rebuilt each time a question opens.
     * cloneParams shares this set object, and answerChooseSet, between the inline and fullscreen
     * instances, so picks made in one are seen in the other.
     */
    private Set<String> answerSet = new HashSet<>();
    /**
     * Prefixes the viewer has picked for the open question; because it is a set, tapping the same
     * option twice counts once.
     */
    private Set<String> answerChooseSet = new HashSet<>();
    /**
     * Instance that callBack, progressListener and checkQuestion act on: set by setMyVideoPlayer,
     * switched to the fullscreen copy by initFullUI and back to this instance in onQuitFullscreen.
     */
    private MyVideoPlayer videoPlayer;
    /**
     * True only on the fullscreen copy, where initFullUI sets it; passed to each new answer
     * adapter.
     */
    private boolean isLarge = false;
    /**
     * Last playback position in milliseconds seen by the progress listener; checkQuestion divides
     * it by 1000 to match a time point.
     */
    private int currentTime;

    private CourseAnswerDialog dialog;
    /**
     * Keeps iv_star in step with playback: start, resume and prepared show the playing icon, while
     * stop, completion and errors show the stopped one. Because every call goes through
     * videoPlayer, the same object serves whichever instance is current.
     */
    public VideoAllCallBack callBack = new VideoAllCallBack() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            Logger.e("tag", "onStartPrepared");
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            Logger.e("tag", "onPrepared");
            videoPlayer.setIvStarImage(true);
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            Logger.e("tag", "onClickStartIcon");
            videoPlayer.setIvStarImage(true);
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            Logger.e("tag", "onClickStartError");
            videoPlayer.setIvStarImage(false);
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            Logger.e("tag", "onClickStop");
            videoPlayer.setIvStarImage(false);

        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            Logger.e("tag", "onClickStopFullscreen");
            videoPlayer.setIvStarImage(false);

        }

        @Override
        public void onClickResume(String url, Object... objects) {
            Logger.e("tag", "onClickResume");
            videoPlayer.setIvStarImage(true);

        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            Logger.e("tag", "onClickResumeFullscreen");
            videoPlayer.setIvStarImage(true);

        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            // Clearing answerTime lets a question reopen after a seek: answered at 12 s, then
            // seeking back to 10 s, reaching 12 s again no longer equals answerTime.
            videoPlayer.answerTime = 0;
            Logger.e("tag", "onClickSeekbar");

        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            // Same reset as the inline seekbar, for a seek made in fullscreen.
            videoPlayer.answerTime = 0;
            Logger.e("tag", "onClickSeekbarFullscreen");

        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            Logger.e("tag", "onAutoComplete");
            videoPlayer.setIvStarImage(false);

        }

        @Override
        public void onComplete(String url, Object... objects) {
            Logger.e("tag", "onComplete");
            videoPlayer.setIvStarImage(false);

        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            Logger.e("tag", "onEnterFullscreen");
            // The fullscreen copy may start paused or playing, so the icon is derived from its
            // state rather than from a fixed value.
            if (videoPlayer.getCurrentState() == CURRENT_STATE_PLAYING)
                videoPlayer.setIvStarImage(true);
            else
                videoPlayer.setIvStarImage(false);

        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            Logger.e("tag", "onQuitFullscreen");
            // Fullscreen has ended, so the callbacks and the progress listener must act on this
            // inline instance again; checkQuestion then reads its copied visibility and times to
            // reopen an unanswered question here.
            videoPlayer = MyVideoPlayer.this;
            if (videoPlayer.getCurrentState() == CURRENT_STATE_PLAYING)
                videoPlayer.setIvStarImage(true);
            else
                videoPlayer.setIvStarImage(false);
            checkQuestion();
        }

        @Override
        public void onQuitSmallWidget(String url, Object... objects) {
            Logger.e("tag", "onQuitSmallWidget");
        }

        @Override
        public void onEnterSmallWidget(String url, Object... objects) {
            Logger.e("tag", "onEnterSmallWidget");
        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {
            Logger.e("tag", "onTouchScreenSeekVolume");
        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
            Logger.e("tag", "onTouchScreenSeekPosition");
        }

        @Override
        public void onTouchScreenSeekLight(String url, Object... objects) {
            Logger.e("tag", "onTouchScreenSeekLight");
        }

        @Override
        public void onPlayError(String url, Object... objects) {
            videoPlayer.setIvStarImage(false);
        }

        @Override
        public void onClickStartThumb(String url, Object... objects) {
            Logger.e("tag", "onClickStartThumb");
        }

        @Override
        public void onClickBlank(String url, Object... objects) {
            Log.e("tag", "onClickBlank");
        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {
            Logger.e("tag", "onClickBlankFullscreen");
        }
    };


    public MyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoPlayer(Context context) {
        super(context);
    }

    /**
     * super.init runs first so the player layout is in place before initView looks up its views.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        initView(context);
    }

    private void initView(Context context) {
        ll_question = (LinearLayout) findViewById(R.id.ll_question);
        start = (ENPlayView) findViewById(R.id.start);
        surface_container = (RelativeLayout) findViewById(R.id.surface_container);
        tv_question = (TextView) findViewById(R.id.tv_question);
        rv_answer = (RecyclerView) findViewById(R.id.rv_answer);

        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        iv_star = (ImageView) findViewById(R.id.iv_star);
        current = (TextView) findViewById(R.id.current);
        progress = (SeekBar) findViewById(R.id.progress);
        total = (TextView) findViewById(R.id.total);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);
        // The bottom button toggles play and pause by clicking the base start button, so both
        // share one play/pause path.
        iv_star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start.performClick();
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param hdVideo
     */
    public void initData(CourseDetailEntity.HdVideo hdVideo, FragmentActivity activity) {
        this.activity = activity;
        this.hdVideo = hdVideo;
        // With a null hdVideo the question list and layout manager keep their earlier values, so
        // with no list ever set the progress listener returns early. The activity is stored either
        // way and must be set before any question's dialog is shown.
        if (hdVideo != null) {
            questionList = hdVideo.getQuestionList();
            // Two columns, so options lay out two per row.
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
    }

    public void setIvStarImage(boolean isStar) {
        this.isStar = isStar;
        if (isStar)
            iv_star.setImageResource(R.mipmap.icon_video_star);
        else
            iv_star.setImageResource(R.mipmap.icon_video_stop);
    }

    public void setQuestionVisible(boolean isVisible) {
        if (isVisible)
            ll_question.setVisibility(View.VISIBLE);
        else
            ll_question.setVisibility(View.GONE);

    }

    /**
     * Runs on each progress update: records the position, converts it to whole seconds and scans
     * questionList in order for a time point that matches and is not the one already opened.
     */
    public GSYVideoProgressListener progressListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            if (videoPlayer.questionList == null || videoPlayer.questionList.size() < 1)
                return;
            videoPlayer.currentTime = currentPosition;
            for (int i = 0; i < videoPlayer.questionList.size(); i++) {
                CourseDetailEntity.HdVideo.Question question = videoPlayer.questionList.get(i);
                // Example: position 12500 ms gives 12500 / 1000 = 12; a question at 12 with
                // answerTime 0 opens, while a later tick at 12800 ms also gives 12 but now equals
                // answerTime and is skipped.
                if (question.getTimePoint() == currentPosition / 1000 && videoPlayer.answerTime != question.getTimePoint()) {
                    videoPlayer.answerTime = question.getTimePoint();
                    //弹出question
                    videoPlayer.setQuestionVisible(true);
                    videoPlayer.contentList = question.getContentList();
                    videoPlayer.answerAdapter = new CourseAnswerAdapter(videoPlayer.contentList);
                    videoPlayer.answerAdapter.isLarge(videoPlayer.isLarge);
                    videoPlayer.rv_answer.setLayoutManager(videoPlayer.layoutManager);
                    videoPlayer.rv_answer.setAdapter(videoPlayer.answerAdapter);
                    // A newly opened question starts with no picks, unlike checkQuestion, which
                    // keeps earlier picks.
                    videoPlayer.answerSet.clear();
                    videoPlayer.answerChooseSet.clear();
                    //设置该题的正确答案set
                    for (int j = 0; j < videoPlayer.contentList.size(); j++) {
                        CourseDetailEntity.HdVideo.Question.Content content = videoPlayer.contentList.get(j);
                        if (content.getRight())
                            videoPlayer.answerSet.add(content.getPrefix());
                    }

                    // Exactly one correct option labels it single choice; otherwise, including
                    // when no option is correct, multiple choice.
                    if (videoPlayer.answerSet.size() == 1)
                        videoPlayer.tv_question.setText("(单选题)" + question.getQuestion());
                    else
                        videoPlayer.tv_question.setText("(多选题)" + question.getQuestion());

                    //设置adapter的点击监听
                    videoPlayer.answerAdapter.setClickListener(new CourseAnswerAdapter.ClickListener() {
                        @Override
                        public boolean onClick(CourseDetailEntity.HdVideo.Question.Content content) {
                            // Picks are accepted only until their count reaches the number of
                            // correct options; after that each click returns false. Example:
                            // correct {A, C}; tapping A gives {A}, tapping B gives {A, B}, which
                            // fills the count, fails containsAll and shows the wrong-answer
                            // dialog; any further tap returns false.
                            if (videoPlayer.answerChooseSet.size() < videoPlayer.answerSet.size()) {
                                videoPlayer.answerChooseSet.add(content.getPrefix());
                            } else
                                return false;
                            if (videoPlayer.answerChooseSet.size() == videoPlayer.answerSet.size()) {
                                // Equal sizes plus containsAll means the picks equal the correct
                                // set exactly.
                                if (videoPlayer.answerSet.containsAll(videoPlayer.answerChooseSet)) {
                                    dialog = CourseAnswerDialog.newInstance(true);
                                    // When the dialog's timer ends, clicking start again resumes
                                    // the playback paused below.
                                    dialog.setTimeFinishListener(new CourseAnswerDialog.TimeFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            videoPlayer.start.performClick();
                                        }
                                    });
                                    dialog.show(activity.getSupportFragmentManager(), "CourseAnswerDialog");

                                } else {
                                    dialog = CourseAnswerDialog.newInstance(false);
                                    dialog.setTimeFinishListener(new CourseAnswerDialog.TimeFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            videoPlayer.start.performClick();
                                        }
                                    });
                                    dialog.show(activity.getSupportFragmentManager(), "CourseAnswerDialog");
                                }
                            }
                            return true;
                        }
                    });

                    // start.performClick toggles, so it is called only while playing, to pause;
                    // startDismissControlView then hides the controls over the question.
                    if (videoPlayer.getCurrentState() == CURRENT_STATE_PLAYING) {
                        videoPlayer.start.performClick();
                        videoPlayer.startDismissControlView();
                    }
                    // Only the first matching question in the list is opened per tick.
                    break;
                } else {
                    // Every question checked before a fresh match, or all of them when none
                    // matches, hides the panel, so the panel closes on the next tick that finds no
                    // fresh match.
                    videoPlayer.setQuestionVisible(false);
                }
            }
            Logger.i("tag", "currentPosition=" + currentPosition + ",duration=" + duration);
        }
    };

    /**
     * 将当前对象赋值
     *
     * @param videoPlayer
     */
    public void setMyVideoPlayer(MyVideoPlayer videoPlayer) {
        // Must be called before playback, since callBack and progressListener dereference
        // videoPlayer without a null check.
        this.videoPlayer = videoPlayer;
    }

    /**
     * 全屏
     *
     * @param context            activity的上下文
     * @param actionBar          是否有actionBar，有的话需要隐藏
     * @param statusBar          是否有状态栏，有的话需要隐藏
     * @return 返回全屏的播放器实例
     */
    @Override
    public MyVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Only a non-null result gets the enlarged UI and the shared listeners.
        MyVideoPlayer myVideoPlayer = (MyVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        if (myVideoPlayer != null)
            initFullUI(myVideoPlayer);
        Logger.i("tag", "startWindowFullscreen");
        return myVideoPlayer;
    }

    /**
     * Runs on the original instance but edits the fullscreen copy, sizing its controls up for the
     * larger screen.
     */
    private void initFullUI(MyVideoPlayer player) {
        videoPlayer = player;
        videoPlayer.isLarge = true;
        videoPlayer.tv_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.layout_bottom.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes are given in dp and converted to pixels through this instance's context.
        layoutParams.height = CommonUtil.dip2px(getContext(), 57);
        videoPlayer.layout_bottom.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) videoPlayer.iv_star.getLayoutParams();
        layoutParams1.width = CommonUtil.dip2px(getContext(), 40);
        layoutParams1.height = CommonUtil.dip2px(getContext(), 40);
        videoPlayer.iv_star.setLayoutParams(layoutParams1);

        videoPlayer.current.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

        // setMinHeight and setMaxHeight on a ProgressBar exist only from API 29 (Android Q), so
        // older devices keep the default bar height while still getting the larger drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
/**seekbar设置*/
            videoPlayer.progress.setMinHeight(CommonUtil.dip2px(getContext(), 6));
            videoPlayer.progress.setMaxHeight(CommonUtil.dip2px(getContext(), 6));
        }
        videoPlayer.progress.setProgressDrawable(getContext().getDrawable(R.drawable.shape_video_seek_progress_large));
        videoPlayer.progress.setThumb(getContext().getDrawable(R.drawable.select_video_seek_thumb_large));
        videoPlayer.total.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) videoPlayer.fullscreen.getLayoutParams();
        layoutParams2.width = CommonUtil.dip2px(getContext(), 40);
        layoutParams2.height = CommonUtil.dip2px(getContext(), 40);
        videoPlayer.fullscreen.setLayoutParams(layoutParams2);
        // A RecyclerView layout manager can be attached to only one RecyclerView at a time, so the
        // fullscreen list needs its own rather than the inline one.
        videoPlayer.layoutManager = new GridLayoutManager(getContext(), 2);

        // Giving the copy this instance's callBack and progressListener means they keep working
        // through this instance's videoPlayer, which now points at the copy.
        videoPlayer.setVideoAllCallBack(callBack);
        videoPlayer.setGSYVideoProgressListener(progressListener);
        // Reopens a question that was on screen when fullscreen began, using the visibility and
        // times the copy now holds.
        checkQuestion();
    }

    /**
     * Copies quiz state when the player is duplicated. The answer sets are shared by reference
     * rather than copied; contentList, layoutManager and isLarge are not carried over, and
     * checkQuestion and initFullUI rebuild them.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        MyVideoPlayer source = (MyVideoPlayer) from;
        MyVideoPlayer target = (MyVideoPlayer) to;
        target.activity = source.activity;
        target.answerTime = source.answerTime;
        target.currentTime = source.currentTime;
        // Visibility is copied so checkQuestion on the target can tell whether a question was
        // still open.
        target.ll_question.setVisibility(source.ll_question.getVisibility());
        target.isStar = source.isStar;
        target.setIvStarImage(source.isStar);
        target.hdVideo = source.hdVideo;
        target.questionList = source.questionList;
        target.answerSet = source.answerSet;
        target.answerChooseSet = source.answerChooseSet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_video_player;
    }

    /**
     * 隐藏控制栏
     */
    private void startDismissControlView() {
        // Hides the controls at once unless the player is idle, in error or finished, and hides
        // the navigation keys only in fullscreen with both key flags set.
        mPostDismiss = true;
        if (mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            Activity activity = getActivityContext();
            if (activity != null) {
                hideAllWidget();
                setViewShowState(mLockScreen, GONE);
                if (mHideKey && mIfCurrentIsFullscreen && mShowVKey) {
                    CommonUtil.hideNavKey(mContext);
                }
            }
        }
    }

    /**
     * 检查问题
     */
    private void checkQuestion() {
        // Only a question still open at the switch is rebuilt; an answered one stays closed.
        if (videoPlayer.questionList == null || videoPlayer.questionList.size() < 1
                || videoPlayer.ll_question.getVisibility() != View.VISIBLE)
            return;
        // A question matches only if it is the one last opened and playback is still in its
        // second; for example, answerTime 12 and currentTime 12900 ms give 12900 / 1000 = 12.
        for (int i = 0; i < videoPlayer.questionList.size(); i++) {
            CourseDetailEntity.HdVideo.Question question = videoPlayer.questionList.get(i);
            if (videoPlayer.answerTime == question.getTimePoint() && question.getTimePoint() == videoPlayer.currentTime / 1000) {
                videoPlayer.answerTime = question.getTimePoint();
                //弹出question
                videoPlayer.setQuestionVisible(true);
                videoPlayer.contentList = question.getContentList();
                // Passing answerChooseSet gives the adapter the picks made before the switch, and
                // that set is not cleared below, so answering continues where it left off.
                videoPlayer.answerAdapter = new CourseAnswerAdapter(videoPlayer.contentList, videoPlayer.answerChooseSet);
                videoPlayer.answerAdapter.isLarge(videoPlayer.isLarge);
                videoPlayer.rv_answer.setLayoutManager(videoPlayer.layoutManager);
                videoPlayer.rv_answer.setAdapter(videoPlayer.answerAdapter);
                // Only the correct set is rebuilt; the labelling and click handling that follow
                // repeat the progress listener's rules.
                videoPlayer.answerSet.clear();
                //设置该题的正确答案set
                for (int j = 0; j < videoPlayer.contentList.size(); j++) {
                    CourseDetailEntity.HdVideo.Question.Content content = videoPlayer.contentList.get(j);
                    if (content.getRight())
                        videoPlayer.answerSet.add(content.getPrefix());
                }


                if (videoPlayer.answerSet.size() == 1)
                    videoPlayer.tv_question.setText("(单选题)" + question.getQuestion());
                else
                    videoPlayer.tv_question.setText("(多选题)" + question.getQuestion());

                //设置adapter的点击监听
                videoPlayer.answerAdapter.setClickListener(new CourseAnswerAdapter.ClickListener() {
                    @Override
                    public boolean onClick(CourseDetailEntity.HdVideo.Question.Content content) {
                        if (videoPlayer.answerChooseSet.size() < videoPlayer.answerSet.size()) {
                            videoPlayer.answerChooseSet.add(content.getPrefix());
                        } else
                            return false;
                        if (videoPlayer.answerChooseSet.size() == videoPlayer.answerSet.size()) {
                            if (videoPlayer.answerSet.containsAll(videoPlayer.answerChooseSet)) {
                                videoPlayer.dialog = CourseAnswerDialog.newInstance(true);
                                videoPlayer.dialog.setTimeFinishListener(new CourseAnswerDialog.TimeFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        videoPlayer.start.performClick();
                                    }
                                });
                                videoPlayer.dialog.show(activity.getSupportFragmentManager(), "CourseAnswerDialog");
                            } else {
                                videoPlayer.dialog = CourseAnswerDialog.newInstance(false);
                                videoPlayer.dialog.setTimeFinishListener(new CourseAnswerDialog.TimeFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        videoPlayer.start.performClick();
                                    }
                                });
                                videoPlayer.dialog.show(activity.getSupportFragmentManager(), "CourseAnswerDialog");
                            }
                        }
                        return true;
                    }
                });

                // Pauses if playing, but unlike the progress listener leaves the controls as they
                // are.
                if (videoPlayer.getCurrentState() == CURRENT_STATE_PLAYING) {
                    videoPlayer.start.performClick();
                }
                // Stops at the first match, after earlier non-matching questions have each hidden
                // the panel and this one has shown it again; if none matches, the loop leaves the
                // panel hidden.
                return;
            } else
                videoPlayer.setQuestionVisible(false);
        }

    }
}
