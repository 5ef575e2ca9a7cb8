/*
 * Plays one lesson's media inside a fragment. onCreate reads the lesson and its saved resume
 * position from the arguments and preferences. onViewCreated then wires the player view, its
 * listeners and the share, loop, speed and resolution panels, and resolves the media URI into a
 * list of selectable streams before giving the player a URL source; an .m3u8 path is first
 * downloaded and parsed as a stream list. Once the player is prepared, start seeks to the saved
 * position and starts a 5-second timer that reports played time to the hosting course activity and
 * updates the remaining-time label. Player callbacks reach the fragment through static listener
 * classes that hold it weakly, and credential refreshes write into the shared static player
 * configuration.
 */
package com.weldemex.zhishi.ui.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.aliyun.player.alivcplayerexpand.util.VidStsUtil;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcSpeedDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.bean.AliyunMps;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.module_common.utils.AsShardPreUtils;
import com.weldemex.module_common.utils.PageJumpUtil;
import com.weldemex.module_core.bean.LessonBean;
import com.weldemex.module_core.bean.M3U8Stream;
import com.weldemex.module_core.utils.UserUtils;
import com.weldemex.module_core.utils.VideoUtils;
import com.weldemex.module_core.view.ZSLoopSettingView;
import com.weldemex.module_core.view.ZSRateSettingView;
import com.weldemex.module_core.view.ZSResolutionSettingView;
import com.weldemex.module_core.view.ZSShareSettingView;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.course.CourseDetailsActivity;
import com.weldemex.zhishi.ui.jigou.JigouCourseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Expects arguments holding a serializable "lesson", the booleans "is_aliyun" and
 * "isFromClassroom", and a "large_picture" string used as the audio cover. Without arguments,
 * mLesson and mSeekPositionSetting stay null, and the methods that build the resume key read both.
 */
public class LessonVideoFragment extends Fragment implements View.OnFocusChangeListener {
    /**
     * Name of the private preferences file holding resume positions, one long per lesson under the
     * key "courseId-lessonId".
     */
    private static final String SEEK_POSITION = "seek_position";
    private static final String POWER_LOCK = "VideoPlayerFragmentLock";
    /**
     * Last playback position the player reported through CurrentPosition info events. It is seeded
     * from preferences in onCreate, passed to seekTo on prepare, written back on save, destroy and
     * savePlayPosition, and reset to 0 on completion.
     */
    private long mSaveSeekTime;
    private SharedPreferences mSeekPositionSetting;
    protected boolean isAliyun = false;
    /**
     * Once set, the remaining-time label stays hidden, even when the controls are shown again.
     */
    protected boolean isHideRemainTime = false;
    /**
     * Lets the remaining-time label be laid out even when the remaining time is zero or less. It
     * is also required for the label to become visible in remainderVisibility.
     */
    protected boolean isFromClassroom;
    /**
     * Watch time, in seconds, still needed for the lesson to count as reached. It is divided by 60
     * and rounded up for display, and compared against the watched total returned by the host
     * activity.
     */
    protected double mRemainderTime;
    protected TextView mRemainderTimeView;
    public LessonBean mLesson;
    /**
     * Maps each stream name to its stream, in playlist order. It is filled only when the m3u8
     * parse yields streams, and the resolution picker reads it by name.
     */
    private Map<String, M3U8Stream> mM3U8StreamList;
    /**
     * Name of the stream chosen when a source is set. With no parsed streams it falls back to a
     * fixed standard-definition label.
     */
    private String mCurrentStreamName;

    // m3u8 文件下载
    private AsyncTask<String, String, String> mDownloadTask;

    //音频播放记录
    public static boolean isAudioPlay;

    /*** view start ***/
    public AliyunVodPlayerView mVideoView;
    /**
     * Overlay controls come in pairs: a text or icon trigger, an "Fl" container panel, and the
     * "Zs" picker view inside that panel. Opening a picker makes its container visible, and
     * choosing an item hides it again.
     */
    private View mIvShare;
    private View mLlPlayControl;
    private TextView mTvPlayMode;
    private TextView mTvPlaySpeed;
    private TextView mTvPlayResolution;
    private View mFlPlayShare;
    private ZSShareSettingView mZsPlayShare;
    private View mFlPlayMode;
    private ZSLoopSettingView mZsPlayMode;
    private View mFlPlaySpeed;
    private ZSRateSettingView mZsPlaySpeed;
    private View mFlPlayResolution;
    private ZSResolutionSettingView mZsPlayResolution;


    /**
     * Wake lock that keeps the screen on while the fragment is resumed. onResume and onStop act on
     * it only when it has been created by initWakeLock.
     */
    protected PowerManager.WakeLock mWakeLock = null;

    /**
     * Created once by startReturnData. While it is non-null, later prepares do not schedule a
     * second timer.
     */
    private Timer mTimer;

    /**
     * Loads the native "RtsSDK" library whenever a fragment is constructed. System.loadLibrary
     * ignores repeat loads of an already loaded library in the same class loader.
     */
    public LessonVideoFragment() {
        System.loadLibrary("RtsSDK");
    }

    private AlivcShowMoreDialog showMoreDialog = null;

    /**
     * Stream names in playlist order. A picker row index maps straight into this list, and the
     * name found there is the key into mM3U8StreamList.
     */
    protected List<String> mResolutionList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isAliyun = getArguments().getBoolean("is_aliyun");
            isFromClassroom = getArguments().getBoolean("isFromClassroom", false);
            mSeekPositionSetting = getActivity().getSharedPreferences(SEEK_POSITION, Context.MODE_PRIVATE);
            mLesson = (LessonBean) getArguments().getSerializable("lesson");
            // Builds the resume key from course and lesson ids: course 12 with lesson 7 gives
            // "12-7". A missing entry resumes from 0.
            mSaveSeekTime = mSeekPositionSetting.getLong(String.format("%s-%d", mLesson.getCourseId(), mLesson.getId()), 0);
        }
    }

    /**
     * Builds a full wake lock that sets ON_AFTER_RELEASE, so releasing it resets the user-activity
     * timer and the screen does not dim at once. Because it is not reference-counted, one release
     * undoes any number of acquires.
     */
    private void initWakeLock() {
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                POWER_LOCK);
        mWakeLock.setReferenceCounted(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params come from the fragment container
        // once the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.layout_lesson_video, null);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all view wiring when the host is finishing or the fragment is detached.
        if (getActivity().isFinishing() || isDetached()) {
            return;
        }
        mVideoView = view.findViewById(R.id.video_view);

        mIvShare = view.findViewById(R.id.iv_share);
        mLlPlayControl = view.findViewById(R.id.ll_play_control);
        mTvPlayMode = view.findViewById(R.id.tv_play_mode);
        mTvPlaySpeed = view.findViewById(R.id.tv_play_speed);
        mTvPlayResolution = view.findViewById(R.id.tv_play_definition);

        mFlPlayShare = view.findViewById(R.id.fl_play_share);
        mZsPlayShare = view.findViewById(R.id.zs_play_share);

        mFlPlayMode = view.findViewById(R.id.fl_play_mode);
        mZsPlayMode = view.findViewById(R.id.zs_play_mode);

        mFlPlaySpeed = view.findViewById(R.id.fl_play_speed);
        mZsPlaySpeed = view.findViewById(R.id.zs_play_speed);

        mFlPlayResolution = view.findViewById(R.id.fl_play_resolution);
        mZsPlayResolution = view.findViewById(R.id.zs_play_resolution);
        // The remaining-time label must exist before getLessonSuccess, because
        // showRemainderTimeView reads its layout params. The root view must be a FrameLayout for
        // this cast.
        addRemainderTimeView((FrameLayout) view);
        // Runs after the resolution label is found, since resolving the media ends in
        // setM3U8StreamList, which updates that label. For a non-m3u8 URI the source is handed to
        // the player synchronously here.
        getLessonSuccess();
        // isAudioPlay is static, so the value set by savePlayPosition carries over to the next
        // fragment instance and switches the player to audio-only mode.
        mVideoView.setIsVideoPlay(!isAudioPlay);
        mVideoView.setKeepScreenOn(true);
        //用户信息（可选）
        mVideoView.setTraceId(UserUtils.Companion.getInstance().getUserPhone());
        //不设置手势弹窗
        mVideoView.setGestureDialog(null);
        /*
        通过ControlView设置显示“下一集”按钮点击事件，
        并开启相关按钮的显示开关
        */
        ControlView controlView = mVideoView.getControlView();
        controlView.setShowNext(true);
        controlView.setShowQuickPlay(true);
        //不只全屏播放
        mVideoView.needOnlyFullScreenPlay(false);

        //设置缓存配置
        mVideoView.setCacheConfig(VideoUtils.Companion.initCacheConfig(getActivity()));

        // Each listener below is a static class holding the fragment through a WeakReference and
        // forwarding to a private method. This keeps the player view from holding a strong
        // reference back to the fragment.
        mVideoView.setOnPreparedListener(new MyPrepareListener(this));

        mVideoView.setNetConnectedListener(new MyNetConnectedListener(this));

        mVideoView.setOnCompletionListener(new MyCompletionListener(this));

        mVideoView.setOnTrackChangedListener(new MyOnTrackChangedListener(this));

        mVideoView.setOrientationChangeListener(new MyOrientationChangeListener(this));

        mVideoView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));

        mVideoView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));

        mVideoView.setOnErrorListener(new MyOnErrorListener(this));

        mVideoView.setOnInfoListener(new MyOnInfoListener(this));

        mVideoView.setOnNextClickListener(new MyOnNextClickListener(this));

        mVideoView.setOnSpeedClickListener(new MyOnSpeedClickListener(this));

        mVideoView.setOnTipClickListener(new MyOnTipClickListener(this));

        mVideoView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));

        mVideoView.setOnControlViewVisibilityListener(new MyOnControlViewVisibilityListener(this));

        //Sts有效期结束回调
        mVideoView.setOutOnVerifyTimeExpireCallback(new MyOnVerifyStsCallback(this));

        mVideoView.disableNativeLog();

        //设置当前界面的亮度，更改的亮度不会影响系统亮度
        mVideoView.setScreenBrightness(VideoUtils.Companion.getCurrentBrightValue(getContext().getContentResolver()));
        // Starts network monitoring so the network-connected listener registered above gets
        // callbacks.
        mVideoView.startNetWatch();
        setListener();

        List<String> loop = ZSLoopSettingView.Companion.getLOOP_ARRAY();
        // Initial loop-mode label: the index is stored under the preference "AS_PLAY_LOOP" and
        // defaults to 0, the first loop option.
        mTvPlayMode.setText(loop.get(AsShardPreUtils.getInstant().getIntPreferenceByParamName("AS_PLAY_LOOP", 0)));
        String speed = ZSRateSettingView.RATE_ARRAY.get(VideoUtils.Companion.getDefaultRateSetting(getContext()));
        // Initial speed label: the default rate index picks a string from RATE_ARRAY, and "X" is
        // appended, so "1.5" shows as "1.5X".
        mTvPlaySpeed.setText(speed + "X");

    }

    /**
     * Builds the remaining-time label in code and adds it to the player controller view. It starts
     * hidden, and only remainderVisibility shows it. The 12sp size is converted to pixels and
     * applied as pixels, which gives the same result as setting it in sp.
     */
    private void addRemainderTimeView(FrameLayout rootView) {
        mRemainderTimeView = new TextView(getActivity());
        mRemainderTimeView.setId(R.id.remainder_time_view);

        mRemainderTimeView.setVisibility(View.GONE);
        mRemainderTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(12));
        mRemainderTimeView.setTextColor(getResources().getColor(R.color.white));
        FrameLayout.LayoutParams trLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup controllerView = rootView.findViewById(R.id.vc_player_controller);
        controllerView.addView(mRemainderTimeView, trLayoutParam);
    }

    /**
     * Prepares the lesson's media. A missing lesson or an empty URI shows a toast and clears the
     * fragment's root view; otherwise the query string is cut off, the remaining time is shown and
     * the URI is resolved to a playable source.
     */
    protected void getLessonSuccess() {
        if (mLesson == null || TextUtils.isEmpty(mLesson.getMediaUri())) {
            ToastUtils.showShort("媒体资源不存在");
            ((ViewGroup) getView()).removeAllViews();
        } else {
            int lastIndexOf = mLesson.getMediaUri().lastIndexOf("?");
            if (lastIndexOf != -1) {
                mLesson.setMediaUri(mLesson.getMediaUri().substring(0, lastIndexOf));
            }
            Log.e("========url=====", mLesson.getMediaUri());
            mRemainderTime = mLesson.getRemainderTime();
            showRemainderTimeView(mRemainderTime);
            parseMediaWrapper(Uri.parse(mLesson.getMediaUri()));
        }

    }

    /**
     * Applies full-screen mode at once when the view is created in landscape, and registers the
     * click handlers that open each overlay picker.
     */
    private void setListener() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoView.changeScreenMode(AliyunScreenMode.Full, false);
            mVideoView.getControlView().setTitleBackVisibility(View.VISIBLE);
            setControlShow();
        }

        // Share picker: the chosen item index is posted on the "LE_SHARE_COURSE" bus event, and
        // the panel closes.
        mIvShare.setOnClickListener(view -> {
            mZsPlayShare.addItemClickCallback(ac -> {
                LiveEventBus.get("LE_SHARE_COURSE").post(ac);
                mFlPlayShare.setVisibility(View.GONE);
            });
            mFlPlayShare.setVisibility(View.VISIBLE);
        });

        // Loop-mode picker: choosing an option updates the label from LOOP_ARRAY and posts
        // "LE_CHANGE_COURSE_PLAY_MODE" with an empty payload. The chosen index is not written to
        // "AS_PLAY_LOOP" here.
        mTvPlayMode.setOnClickListener(view -> {
            List<String> loop = ZSLoopSettingView.Companion.getLOOP_ARRAY();
            mZsPlayMode.setDefaultColor("#ffffff");
            mZsPlayMode.setList(loop);
            mZsPlayMode.addItemClickCallback(ac -> {
                mFlPlayMode.setVisibility(View.GONE);

                mTvPlayMode.setText(loop.get(ac));
                //切换播放模式
                LiveEventBus.get("LE_CHANGE_COURSE_PLAY_MODE").post("");
            });
            mFlPlayMode.setVisibility(View.VISIBLE);
        });

        // Speed picker: the chosen RATE_ARRAY string is parsed as a float and applied to the
        // player, so "1.25" sets speed 1.25f. The label then shows "1.25X".
        mTvPlaySpeed.setOnClickListener(view -> {
            mZsPlaySpeed.setList(ZSRateSettingView.RATE_ARRAY);
            mZsPlaySpeed.setAppendString("X");
            mZsPlaySpeed.setDefaultColor("#ffffff");
            mZsPlaySpeed.addItemClickCallback(ac -> {
                mFlPlaySpeed.setVisibility(View.GONE);
                changeRate(Float.parseFloat(ZSRateSettingView.RATE_ARRAY.get(ac)));
                mTvPlaySpeed.setText(ZSRateSettingView.RATE_ARRAY.get(ac) + "X");
            });
            mFlPlaySpeed.setVisibility(View.VISIBLE);
        });

        // Resolution picker: the row index selects a name from mResolutionList, then the matching
        // stream from the map. The player is paused and given the new URL. If that source raises
        // the prepared callback, start() seeks to the last reported position, and the running
        // timer is not duplicated.
        mTvPlayResolution.setOnClickListener(view -> {
            mZsPlayResolution.setDefaultColor("#ffffff");
            mZsPlayResolution.setList(mResolutionList);
            mZsPlayResolution.addItemClickCallback(ac -> {
                mFlPlayResolution.setVisibility(View.GONE);
                mTvPlayResolution.setText(ZSResolutionSettingView.coverTitle(mResolutionList.get(ac)));

                // When no streams were parsed, setM3U8StreamList disables this trigger, so the map
                // is read only after a successful parse.
                M3U8Stream m3U8Stream = mM3U8StreamList.get(mResolutionList.get(ac));
                mVideoView.pause();
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(m3U8Stream.getUrl());
                mVideoView.setLocalSource(urlSource);
            });
            mFlPlayResolution.setVisibility(View.VISIBLE);
        });
    }

    // 解析网络资源和本地资源
    private void parseMediaWrapper(final Uri uri) {
        if (TextUtils.isEmpty(uri.getPath()) || "file".equals(uri.getScheme())
                || !uri.getPath().endsWith(".m3u8")) {
            setM3U8StreamList(new ArrayList<M3U8Stream>(), uri.toString());
            return;
        }
        // Cancels any earlier download so only the newest URI's result is applied. A cancelled
        // AsyncTask gets onCancelled instead of onPostExecute.
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
            mDownloadTask = null;
        }
        mDownloadTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                // Returns null when the fragment is detached, the task was cancelled or there is
                // no context. onPostExecute then treats that like a failed download.
                if (isDetached() || isCancelled() || getContext() == null) {
                    return null;
                }
                // Returns the result of downloading the playlist to local storage. An empty or
                // null result makes the player fall back to the original URI.
                return VideoUtils.Companion.downloadM3U8File(getContext(), params[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                // 结果不为空的话，解析后更新播放
                if (!TextUtils.isEmpty(result)) {
                    // Derives the parent of the downloaded result and hands it, together with the
                    // result, to the stream-list parser.
                    String parent = VideoUtils.Companion.getParent(result.toString());
                    List<M3U8Stream> m3U8StreamList = VideoUtils.Companion.getM3U8StreamListFromPath(parent, result);
                    if (m3U8StreamList == null || m3U8StreamList.isEmpty()) {
                        setM3U8StreamList(new ArrayList<M3U8Stream>(), uri.toString());
                    } else {
                        // With streams present, the first parsed stream is the default URL. An
                        // empty or null parse falls back to the original URI.
                        setM3U8StreamList(m3U8StreamList, m3U8StreamList.get(0).getUrl());
                    }
                } else {
                    setM3U8StreamList(new ArrayList<M3U8Stream>(), uri.toString());
                }
            }
        };

        // AsyncTask.execute runs tasks one at a time on the shared serial executor, so this
        // download can queue behind other AsyncTasks in the app.
        mDownloadTask.execute(uri.toString());
    }

    /**
     * Records the streams for the resolution picker and sets the default URL as the player source.
     * With an empty or null list, the resolution trigger is disabled and dimmed to 60% opacity.
     * Duplicate names keep the last stream in the map but are listed twice, so both picker rows
     * open that last stream.
     */
    public void setM3U8StreamList(List<M3U8Stream> m3U8StreamList, String defaultUrl) {
        if (m3U8StreamList == null || m3U8StreamList.isEmpty()) {
            mCurrentStreamName = "标清";
            mTvPlayResolution.setEnabled(false);
            mTvPlayResolution.setAlpha(0.6f);
        } else {
            Map<String, M3U8Stream> m3U8StreamMap = new LinkedHashMap<>();
            mResolutionList.clear();
            for (M3U8Stream m3U8Stream : m3U8StreamList) {
                m3U8StreamMap.put(m3U8Stream.getName(), m3U8Stream);
                mResolutionList.add(m3U8Stream.getName());
            }
            mM3U8StreamList = m3U8StreamMap;
            if (!m3U8StreamList.isEmpty()) {
                mCurrentStreamName = m3U8StreamList.get(0).getName();
                M3U8Stream m3U8Stream = mM3U8StreamList.get(mCurrentStreamName);
                mTvPlayResolution.setText(ZSResolutionSettingView.coverTitle(m3U8Stream.getName()));
            }

        }
        // The audio-only flag is copied into the player config before the source is set, so audio
        // mode starts without video decoding.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(defaultUrl);
        PlayerConfig playerConfig = mVideoView.getPlayerConfig();
        playerConfig.mDisableVideo = isAudioPlay;
        mVideoView.setPlayerConfig(playerConfig);
        mVideoView.setLocalSource(urlSource);
    }

    /**
     * Hides the label and sets the sticky flag, so remainderVisibility keeps it hidden afterwards.
     */
    protected void hideRemainderTimeView() {
        isHideRemainTime = true;
        mRemainderTimeView.setVisibility(View.GONE);
    }

    /**
     * Lays out the remaining-time label at the bottom with pixel margins of 140 below and 48 on
     * the left, and sets its minute text. Visibility is left to remainderVisibility. With zero or
     * less time left and no classroom flag it returns at once.
     */
    private void showRemainderTimeView(double remainderTime) {
        if (remainderTime <= 0 && !isFromClassroom) {
            return;
        }

        FrameLayout.LayoutParams remainderTimeLayoutParams = (FrameLayout.LayoutParams) mRemainderTimeView
                .getLayoutParams();
        remainderTimeLayoutParams.bottomMargin = 140;
        remainderTimeLayoutParams.gravity = Gravity.BOTTOM;
        remainderTimeLayoutParams.leftMargin = 48;
        mRemainderTimeView.setLayoutParams(remainderTimeLayoutParams);

        // Minutes are rounded up: 150 seconds left gives ceil(2.5) = 3. This reads the field,
        // which equals the argument at its only call.
        mRemainderTimeView.setText(String.format("还需要观看%d分钟完成达标此课时", (int) Math.ceil(mRemainderTime / 60)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Acquires only when not already held, and only if the lock was created.
        if (mWakeLock != null) {
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Release failures are caught and printed, so stopping the fragment continues.
        if (mWakeLock != null) {
            try {
                mWakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the process-wide audio flag for later fragment instances and persists the current
     * position under this lesson's key.
     */
    public void savePlayPosition(boolean isAudioPlay) {
        LessonVideoFragment.isAudioPlay = isAudioPlay;
        mSeekPositionSetting.edit().putLong(String.format("%s-%d", mLesson.getCourseId(), mLesson.getId()), mSaveSeekTime).apply();
    }


    @Override
    public void onDestroy() {
        // Persists the last reported position before the player is torn down, so the next open
        // resumes there. The player is stopped, then destroyed, and finally the timer and any
        // pending playlist download are cancelled.
        mSeekPositionSetting.edit().putLong(String.format("%s-%d", mLesson.getCourseId(), mLesson.getId()), mSaveSeekTime).apply();
        if (mVideoView != null) {
            mVideoView.onStop();
            mVideoView.onDestroy();
        }
        super.onDestroy();
        // 关闭定时器
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
            mDownloadTask = null;
        }
    }

    public void changeRate(float rate) {
        mVideoView.changeSpeed(rate);
    }

    /**
     * Called on every prepare. When no watch time remains, it posts "LE_COURSE_PLAY_REACH" each
     * time. Lessons with study status "finished", or a timer that already exists, get no new
     * timer.
     */
    private void startReturnData() {
        if (mRemainderTime <= 0) {
            LiveEventBus.get("LE_COURSE_PLAY_REACH").post("");
        }
        if ("finished".equals(mLesson.getStudyStatus())) {
            return;
        }

        if (mTimer != null) {
            return;
        }
        mTimerCount = 0;
        mTimer = new Timer();
        // 每5秒修改一次UI
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                updateRemainderTime();
            }
        };
        // First tick after 1 second, then every 5 seconds. The ticks run on the Timer's own
        // background thread, not the main thread.
        mTimer.schedule(task, 1000, 5000);
    }

    /**
     * Seconds counted by timer ticks while playing in CourseDetailsActivity. It is reset to 0 when
     * the timer is created.
     */
    private int mTimerCount;

    /**
     * Each tick while playing reports 5 seconds scaled by the current speed to the host activity:
     * at speed 1.5 it reports "7.5". Ticks while paused are skipped. The host replies with the
     * total watched seconds, which either marks the lesson reached or updates the minutes-left
     * text. Hosts other than the two course activities get no reports.
     */
    protected void updateRemainderTime() {
        Log.d("video play", " " + mRemainderTime);
        if (!mVideoView.isPlaying()) {
            return;
        }

        if (requireActivity() instanceof CourseDetailsActivity) {
            mTimerCount += 5;
            // The counter grows by 5 per playing tick, so lookRecord runs on every 12th playing
            // tick, once per 60 counted seconds.
            if (mTimerCount % 60 == 0) {
                ((CourseDetailsActivity) requireActivity()).lookRecord();
            }
            ((CourseDetailsActivity) requireActivity()).changeLearnTime("" + mLesson.getId(), String.valueOf(5 * mVideoView.getCurrentSpeed()), new CourseDetailsActivity.Callback() {
                @Override
                public void callback(String t) {
                    // The reply must be an integer string, because Integer.parseInt rejects
                    // decimal text. With 600 seconds needed and 450 watched, the label shows
                    // ceil(150/60) = 3 minutes.
                    int watchedTime = Integer.parseInt(t);
                    Log.d("video play", watchedTime + " " + mRemainderTime);

                    // Reaching the target posts the reach event and hides the label for good. In
                    // this branch the timer keeps running and posts again on later playing ticks.
                    if (watchedTime >= mRemainderTime) {
                        Log.d("video play", "finished");
                        LiveEventBus.get("LE_COURSE_PLAY_REACH").post("");
                        hideRemainderTimeView();
                    } else {
                        if (getActivity() != null) {
                            mRemainderTimeView.setText(
                                    String.format("还需要观看%d分钟完成达标此课时",
                                            (int) Math.ceil((mRemainderTime - watchedTime) / 60)));
                        }
                    }
                }
            });
        } else if (requireActivity() instanceof JigouCourseActivity) {
            ((JigouCourseActivity) requireActivity()).changeLearnTime("" + mLesson.getId(), String.valueOf(5 * mVideoView.getCurrentSpeed()), new JigouCourseActivity.Callback() {
                @Override
                public void callback(String t) {
                    int watchedTime = Integer.parseInt(t);
                    Log.d("video play", watchedTime + " " + mRemainderTime);
                    if (watchedTime >= mRemainderTime) {
                        Log.d("video play", "finished");
                        // Stops further ticks for this host. mTimer stays non-null, so a later
                        // prepare does not start a new timer.
                        mTimer.cancel();
                        LiveEventBus.get("LE_COURSE_PLAY_REACH").post("");
                        hideRemainderTimeView();
                    } else {
                        if (getActivity() != null) {
                            mRemainderTimeView.setText(
                                    String.format("还需要观看%d分钟完成达标此课时",
                                            (int) Math.ceil((mRemainderTime - watchedTime) / 60)));
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the resume position when state is saved, not only on destroy, so it is kept if
        // the process is killed afterwards.
        mSeekPositionSetting.edit().putLong(String.format("%s-%d", mLesson.getCourseId(), mLesson.getId()), mSaveSeekTime).apply();
        VideoUtils.Companion.onSaveInstanceState(outState);
    }

    /**
     * Forwards the player's prepared event to start().
     */
    static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private final WeakReference<LessonVideoFragment> activityWeakReference;
        public MyPrepareListener(LessonVideoFragment fragment) {
            activityWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onPrepared() {
            activityWeakReference.get().start();
        }
    }

    /**
     * Runs each time the player is prepared. It seeks to the saved position when positive, applies
     * the default speed, starts the reporting timer if needed, and in audio mode shows the cover
     * image.
     */
    private void start() {
        //设置从上次结束的位置开始播放
        if (mSaveSeekTime > 0) {
            mVideoView.seekTo((int) mSaveSeekTime);
        }
        // The default rate setting is reapplied on every prepare, so after a source change the
        // speed returns to the default.
        mVideoView.changeSpeed(VideoUtils.Companion.getRate(VideoUtils.Companion.getDefaultRateSetting(getContext())));
        startReturnData();
        if (isAudioPlay) {
            // In audio mode the cover comes from the "large_picture" argument. A
            // CourseDetailsActivity host also starts its audio animation.
            mVideoView.setCoverVisible(View.VISIBLE, getArguments().getString("large_picture"));
            if (getContext() instanceof CourseDetailsActivity) {
                ((CourseDetailsActivity) getContext()).startAudioAnima();
            }
        }
    }

    static class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyNetConnectedListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            LessonVideoFragment videoFragment = weakReference.get();
        }

        @Override
        public void onNetUnConnected() {
            weakReference.get().onNetUnConnected();
        }
    }

    private void onNetUnConnected() {
    }

    /**
     * Forwards the player's completion event to onCompletion.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyCompletionListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onCompletion() {
            weakReference.get().onCompletion();
        }
    }

    /**
     * On completion the player rewinds, the saved position is cleared in both the field and
     * preferences so the next open starts at 0, open dialogs are dismissed, and
     * "LE_COURSE_PLAY_FINISH" is posted with true.
     */
    private void onCompletion() {
        //设置播放起始位置为0
        mVideoView.seekTo(0);
        mSaveSeekTime = 0;
        mSeekPositionSetting.edit().putLong(String.format("%s-%d", mLesson.getCourseId(), mLesson.getId()), 0L).apply();

        //1、隐藏所有Dialog
        hideAllDialog();

        LiveEventBus.get("LE_COURSE_PLAY_FINISH").post(true);
    }

    private void hideAllDialog() {
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }


    /**
     * Forwards track-change success and failure to the fragment.
     */
    private static class MyOnTrackChangedListener implements IPlayer.OnTrackChangedListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnTrackChangedListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            weakReference.get().changeTrackSuccess(trackInfo);
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            weakReference.get().changeTrackFail(errorInfo);
        }
    }

    /**
     * Dismisses the more-options dialog if it is showing, then shows the error code and message in
     * a toast.
     */
    private void changeTrackFail(ErrorInfo errorInfo) {
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
        ToastUtils.showShort(String.format("Track切换失败 : %s --- %s", errorInfo.getCode(), errorInfo.getMsg()));
    }

    /**
     * A null track is ignored. Otherwise the toast shows the bitrate for a video track, the
     * definition for a VOD track, and the description for any other type.
     */
    private void changeTrackSuccess(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
        switch (trackInfo.getType()) {
            case TYPE_VIDEO: //视频码率
                ToastUtils.showShort(String.format("码率切换为 : %s", trackInfo.getVideoBitrate()));
                break;
            case TYPE_VOD: //点播清晰度
                ToastUtils.showShort(String.format("清晰度切换为 : %s", trackInfo.getVodDefinition()));
                break;
            default:
                ToastUtils.showShort(String.format("切换为 : %s", trackInfo.getDescription()));
                break;

        }


    }


    /**
     * Landscape shows the share icon and the control row. Portrait hides every overlay, including
     * open picker panels.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setControlShow();

        } else {
            setControlViewVisibility(View.GONE);
        }
    }

    /**
     * Shows only the share icon and the control row; the picker panels stay as they are.
     */
    public void setControlShow() {
        mIvShare.setVisibility(View.VISIBLE);
        mLlPlayControl.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards orientation changes. Overlays are hidden on every change except a switch to small
     * mode while playing a plain URL source.
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {


        WeakReference<LessonVideoFragment> weakReference;

        public MyOrientationChangeListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            LessonVideoFragment fragment = weakReference.get();
            if (fragment != null) {
                if (currentMode != AliyunScreenMode.Small || GlobalPlayerConfig.mCurrentPlayType != GlobalPlayerConfig.PLAYTYPE.URL) {
                    fragment.hideShowMoreDialog(from, currentMode);
                }
            }
        }

    }

    /**
     * Hides all overlays, and dismisses the more-options dialog when the new mode is small.
     */
    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        setControlViewVisibility(View.GONE);
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * Forwards credential-expiry errors from the player view to onTimExpiredError.
     */
    static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {

        WeakReference<LessonVideoFragment> weakReference;

        public MyOnTimeExpiredErrorListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onTimeExpiredError() {
            weakReference.get().onTimExpiredError();
        }
    }

    /**
     * Requests new temporary credentials for the globally configured video id. On success they are
     * stored in the shared config; the source is not set again here.
     */
    private void onTimExpiredError() {
        VidStsUtil.getVidSts(GlobalPlayerConfig.mVid, new RetryExpiredSts(this));
    }


    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {
        WeakReference<LessonVideoFragment> weakReference;

        public RetryExpiredSts(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            weakReference.get().onStsRetrySuccess(vid, akid, akSecret, token);
        }

        @Override
        public void onFail() {

        }
    }

    /**
     * Writes into static fields of the shared player config, so every player reading that config
     * sees the new credentials.
     */
    private void onStsRetrySuccess(String vid, String akid, String akSecret, String token) {
        GlobalPlayerConfig.mVid = vid;
        GlobalPlayerConfig.mStsAccessKeyId = akid;
        GlobalPlayerConfig.mStsAccessKeySecret = akSecret;
        GlobalPlayerConfig.mStsSecurityToken = token;
    }

    /**
     * Applies brightness changes from the player's gesture handling to both the activity window
     * and the player view.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnScreenBrightnessListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            LogUtils.d("=====", "=======================" + brightness);
            LessonVideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                videoFragment.setWindowBrightness(brightness);
                videoFragment.mVideoView.setScreenBrightness(brightness);
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Maps the brightness value onto the window's 0 to 1 scale by dividing by 100, so 60
            // becomes 0.6f. Only this window changes, not the system setting.
            float f = brightness / 100.0f;
            lp.screenBrightness = f;
            window.setAttributes(lp);
        }

    }

    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnErrorListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
        }
    }


    static class MyOnInfoListener implements IPlayer.OnInfoListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnInfoListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            weakReference.get().onInfo(infoBean);
        }
    }

    /**
     * CurrentPosition events keep mSaveSeekTime current; this is the value later persisted and
     * used for resuming. Cache success and failure, and the switch to software decoding, are
     * reported by toast.
     */
    private void onInfo(InfoBean infoBean) {

        switch (infoBean.getCode()) {
            case CurrentPosition:
                mSaveSeekTime = infoBean.getExtraValue();
                break;
            case CacheSuccess:
                ToastUtils.showShort("缓存成功");
                break;
            case CacheError:
                ToastUtils.showShort(infoBean.getExtraMsg());
                break;
            case SwitchToSoftwareVideoDecoder:
                ToastUtils.showShort("切换到软解");
            default:
                break;
        }
    }


    /**
     * Forwards the control view's next-episode button to onNext.
     */
    private static class MyOnNextClickListener implements ControlView.OnNextClickListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnNextClickListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onNext() {
            weakReference.get().onNext();
        }
    }

    /**
     * Posts the same finish event as completion, but leaves the position and the saved resume
     * entry unchanged.
     */
    private void onNext() {
        LiveEventBus.get("LE_COURSE_PLAY_FINISH").post(true);
    }


    /**
     * Forwards the control view's speed button to showSpeedDialog.
     */
    private static class MyOnSpeedClickListener implements ControlView.OnSpeedClickListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnSpeedClickListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void showSpeed() {
            weakReference.get().showSpeedDialog();
        }
    }

    /**
     * Preselects the radio button that exactly matches the current speed, with 0.5f mapped to the
     * quarter-step button. Any other speed, such as 1.25f, leaves none checked. Choosing an option
     * dismisses the dialog and applies the matching SpeedValue.
     */
    private void showSpeedDialog() {
        final AlivcSpeedDialog dialog = new AlivcSpeedDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alivc_dialog_speed, null);
        RadioGroup speedGroup = (RadioGroup) view.findViewById(R.id.alivc_rg_speed);
        float mSpeed = mVideoView.getCurrentSpeed();
        if (mSpeed == 0.5f) {
            speedGroup.check(R.id.rb_speed_onequartern);
        } else if (mSpeed == 1.0f) {
            speedGroup.check(R.id.rb_speed_normal);
        } else if (mSpeed == 1.5f) {
            speedGroup.check(R.id.rb_speed_onehalf);
        } else if (mSpeed == 2.0f) {
            speedGroup.check(R.id.rb_speed_twice);
        }
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            dialog.dismiss();
            switch (checkedId) {
                case R.id.rb_speed_normal:
                    mVideoView.changeSpeed(SpeedValue.One);
                    break;
                case R.id.rb_speed_onequartern:
                    mVideoView.changeSpeed(SpeedValue.OneQuartern);
                    break;
                case R.id.rb_speed_onehalf:
                    mVideoView.changeSpeed(SpeedValue.OneHalf);
                    break;
                case R.id.rb_speed_twice:
                    mVideoView.changeSpeed(SpeedValue.Twice);
                    break;
                default:
                    break;
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Only retry, VIP and exit tips act; the other tip callbacks do nothing.
     */
    private static class MyOnTipClickListener implements TipsView.OnTipClickListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnTipClickListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onContinuePlay() {

        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onRetryPlay(int code) {
            LessonVideoFragment fragment = weakReference.get();
            if (fragment != null) {
                // A loading timeout retries the current source directly. Any other error code goes
                // to refresh(), which works by play type.
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    fragment.mVideoView.reTry();
                } else {
                    fragment.refresh();
                }
            }
        }

        @Override
        public void onWait() {

        }

        @Override
        public void onRefreshSts() {

        }

        @Override
        public void onReplay() {
        }

        @Override
        public void onVip() {
            // Opens the main page route with "page" set to 1.
            Map<String, Object> p = new HashMap<>();
            p.put("page", 1);
            PageJumpUtil.INSTANCE.goTo("/main/main_main", p, null, 1);

        }

        @Override
        public void onExit() {
            LessonVideoFragment videoFragment = weakReference.get();
            if (videoFragment.getActivity() != null) {
                videoFragment.getActivity().finish();
            }
        }
    }

    /**
     * Fetches new credentials for the current global play type (STS, play auth or MPS) and stores
     * them in the shared config, or shows the error message in a toast. Only other play types call
     * reTry here.
     */
    private void refresh() {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
            new GetAuthInformation().getVideoPlayStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);

                }

                @Override
                public void onGetStsSuccess(AliyunSts.StsBean stsBean) {
                    if (stsBean != null) {
                        GlobalPlayerConfig.mStsAccessKeyId = stsBean.getAccessKeyId();
                        GlobalPlayerConfig.mStsSecurityToken = stsBean.getSecurityToken();
                        GlobalPlayerConfig.mStsAccessKeySecret = stsBean.getAccessKeySecret();
                    }
                }
            });
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
            new GetAuthInformation().getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthError(String errorMessage) {
                    ToastUtils.showShort(errorMessage);
                }

                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean) {
                    if (playAuthBean != null) {
                        GlobalPlayerConfig.mPlayAuth = playAuthBean.getPlayAuth();
                    }
                }
            });
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.MPS) {
            new GetAuthInformation().getVideoPlayMpsInfo(new GetAuthInformation.OnGetMpsInfoListener() {
                @Override
                public void onGetMpsError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void onGetMpsSuccess(AliyunMps.MpsBean mpsBean) {
                    if (mpsBean != null) {
                        GlobalPlayerConfig.mMpsRegion = mpsBean.getRegionId();
                        GlobalPlayerConfig.mMpsAuthInfo = mpsBean.getAuthInfo();
                        GlobalPlayerConfig.mMpsHlsUriToken = mpsBean.getHlsUriToken();
                        GlobalPlayerConfig.mMpsAccessKeyId = mpsBean.getAkInfo().getAccessKeyId();
                        GlobalPlayerConfig.mMpsSecurityToken = mpsBean.getAkInfo().getSecurityToken();
                        GlobalPlayerConfig.mMpsAccessKeySecret = mpsBean.getAkInfo().getAccessKeySecret();
                    }
                }
            });
        } else {
            mVideoView.reTry();
        }
    }


    /**
     * The tips view's back button finishes the host activity.
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnTipsViewBackClickListener(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onBackClick() {
            LessonVideoFragment videoFragment = weakReference.get();
            if (videoFragment.getActivity() != null) {
                videoFragment.getActivity().finish();
            }
        }
    }


    /**
     * Forwards control-bar show and hide events to remainderVisibility.
     */
    private static class MyOnControlViewVisibilityListener implements ControlView.OnControlViewVisibilityListener {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnControlViewVisibilityListener(LessonVideoFragment activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onControlViewVisibility(boolean show) {
            weakReference.get().remainderVisibility(show);
        }
    }


    /**
     * The label follows the control bar, but only if it was not hidden for good and the fragment
     * came from a classroom. In full screen the overlays show and hide with the controls; in any
     * other mode they stay hidden.
     */
    private void remainderVisibility(boolean show) {
        boolean remainderVisible = show && !isHideRemainTime && isFromClassroom;
        mRemainderTimeView.setVisibility(remainderVisible ? View.VISIBLE : View.GONE);
        if (mVideoView.getScreenMode() == AliyunScreenMode.Full) {
            if (show) {
                setControlShow();
            } else {
                setControlViewVisibility(View.GONE);
            }
        } else {
            setControlViewVisibility(View.GONE);
        }


    }

    /**
     * Applies one visibility to every overlay, both triggers and picker panels.
     */
    private void setControlViewVisibility(int visibility) {
        mIvShare.setVisibility(visibility);

        mFlPlayShare.setVisibility(visibility);
        mLlPlayControl.setVisibility(visibility);
        mFlPlayMode.setVisibility(visibility);
        mFlPlaySpeed.setVisibility(visibility);
        mFlPlayResolution.setVisibility(visibility);
    }

    /**
     * Answers the player's credential checks. If the fragment has been collected, Valid is
     * returned, so playback continues with the current credentials.
     */
    private static class MyOnVerifyStsCallback implements AliPlayer.OnVerifyTimeExpireCallback {
        WeakReference<LessonVideoFragment> weakReference;

        public MyOnVerifyStsCallback(LessonVideoFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo stsInfo) {
            LessonVideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                return videoFragment.onVerifySts(stsInfo);
            }
            return AliPlayer.Status.Valid;
        }

        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
            LessonVideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                return videoFragment.onVerifyAuth(vidAuth);
            }
            return AliPlayer.Status.Valid;
        }
    }

    /**
     * Treats play auth as expired when no expiration is stored or when fewer than 300 seconds
     * remain, both compared in seconds. With an end of 10000 and now at 9750, 9750 > 9700 counts
     * as expired. It then returns Pending and fetches new auth in the background: success updates
     * the player's auth, failure stops the player and shows a toast.
     */
    private AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
        Log.e("TAG", "onVerifyAuth: ");
        String liveExpiration = GlobalPlayerConfig.mLiveExpiration;
        long endTime = TimeFormater.getExpirationInGMTFormat(liveExpiration);
        long currentTime = DateUtil.getFixedSkewedTimeMillis() / 1000;
        boolean isExpired = TextUtils.isEmpty(liveExpiration) || (currentTime > endTime - 5 * 60);

        if (!isExpired) {
            Log.e("TAG", "IPlayer.AuthStatus.Valid: ");
            return AliPlayer.Status.Valid;
        }
        GetAuthInformation getAuthInformation = new GetAuthInformation();
        getAuthInformation.getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
            @Override
            public void onGetPlayAuthError(String message) {
                mVideoView.onStop();
                ToastUtils.showShort("Get Auth Info error : " + message);
            }

            @Override
            public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean) {
                if (playAuthBean != null) {
                    GlobalPlayerConfig.mLivePlayAuth = playAuthBean.getPlayAuth();
                    vidAuth.setPlayAuth(GlobalPlayerConfig.mLivePlayAuth);
                    mVideoView.updateAuthInfo(vidAuth);
                }
            }
        });
        Log.e("TAG", "refreshAuth: ");
        return AliPlayer.Status.Pending;

    }

    /**
     * Uses the same 5-minute expiry test, but refreshes only for the live STS play type; every
     * other type is reported Valid. On success the new keys and expiration are stored globally,
     * copied into stsInfo and pushed to the player; failure stops the player.
     */
    private AliPlayer.Status onVerifySts(StsInfo stsInfo) {
        Log.e("TAG", "onVerifySts: ");
        String liveExpiration = GlobalPlayerConfig.mLiveExpiration;
        long endTime = TimeFormater.getExpirationInGMTFormat(liveExpiration);
        long currentTime = DateUtil.getFixedSkewedTimeMillis() / 1000;
        boolean isExpired = TextUtils.isEmpty(liveExpiration) || (currentTime > endTime - 5 * 60);

        if (!isExpired || GlobalPlayerConfig.mCurrentPlayType != GlobalPlayerConfig.PLAYTYPE.LIVE_STS) {
            Log.e("TAG", "IPlayer.StsStatus.Valid: ");
            return AliPlayer.Status.Valid;
        }
        GetAuthInformation getAuthInformation = new GetAuthInformation();
        getAuthInformation.getVideoPlayLiveStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
            @Override
            public void onGetStsError(String message) {
                mVideoView.onStop();
                ToastUtils.showShort("Get Sts Info error : " + message);
            }

            @Override
            public void onGetStsSuccess(AliyunSts.StsBean stsBean) {
                if (stsBean == null) {
                    return;
                }
                GlobalPlayerConfig.mLiveStsAccessKeyId = stsBean.getAccessKeyId();
                GlobalPlayerConfig.mLiveStsSecurityToken = stsBean.getSecurityToken();
                GlobalPlayerConfig.mLiveStsAccessKeySecret = stsBean.getAccessKeySecret();
                // Storing the new expiration makes the next verification compare against the
                // refreshed credentials.
                GlobalPlayerConfig.mLiveExpiration = stsBean.getExpiration();
                stsInfo.setAccessKeyId(GlobalPlayerConfig.mLiveStsAccessKeyId);
                stsInfo.setAccessKeySecret(GlobalPlayerConfig.mLiveStsAccessKeySecret);
                stsInfo.setSecurityToken(GlobalPlayerConfig.mLiveStsSecurityToken);
                mVideoView.updateStsInfo(stsInfo);
            }
        });
        Log.e("TAG", "refreshSts: ");
        return AliPlayer.Status.Pending;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
