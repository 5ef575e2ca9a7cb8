/*
 * Binds the player control overlay layout to typed view fields. inflate adds the layout's views
 * straight into a caller-supplied parent, then hands that parent to bind. bind looks up each
 * required child by its resource ID and calls the private constructor only when every lookup
 * succeeds. The result is an immutable holder that exposes each child as a public final field, so
 * callers need no findViewById calls of their own. The layout is attached into parent rather than
 * given a root of its own, so getRoot returns the parent itself, and bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.view.function.MutiSeekBarView;

/**
 * Holds one final reference per required child. Instances come only from bind, so no field is null
 * once an object exists.
 */
public final class AlivcViewControlBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind. After inflate this is the caller's parent container, which
     * can hold views besides this layout's children, so it is typed as plain View rather than a
     * layout class.
     */
    @NonNull
    private final View rootView;

    /**
     * The fields from here to alivcInfoSmallSeekbar come in two parallel sets, alivcInfoLarge* and
     * alivcInfoSmall*. Each set has a bar, position and duration labels, a SeekBar and a
     * MutiSeekBarView; only the large set also has a Button.
     */
    @NonNull
    public final RelativeLayout alivcInfoLargeBar;

    @NonNull
    public final TextView alivcInfoLargeDuration;

    @NonNull
    public final MutiSeekBarView alivcInfoLargeMutiseekbar;

    @NonNull
    public final TextView alivcInfoLargePosition;

    @NonNull
    public final Button alivcInfoLargeRateBtn;

    @NonNull
    public final SeekBar alivcInfoLargeSeekbar;

    @NonNull
    public final RelativeLayout alivcInfoSmallBar;

    @NonNull
    public final TextView alivcInfoSmallDuration;

    @NonNull
    public final MutiSeekBarView alivcInfoSmallMutiseekbar;

    @NonNull
    public final TextView alivcInfoSmallPosition;

    @NonNull
    public final SeekBar alivcInfoSmallSeekbar;

    @NonNull
    public final ImageView alivcPlayerFullBack;

    @NonNull
    public final ImageView alivcPlayerFullNext;

    @NonNull
    public final ImageView alivcPlayerFullQuick;

    @NonNull
    public final TextView alivcPlayerSpeed;

    @NonNull
    public final ImageView alivcPlayerState;

    @NonNull
    public final ImageView alivcScreenLock;

    @NonNull
    public final ImageView alivcScreenMode;

    @NonNull
    public final ImageView alivcScreenRecoder;

    @NonNull
    public final ImageView alivcScreenShot;

    @NonNull
    public final ImageView alivcTitleBack;

    @NonNull
    public final ImageView alivcTitleMore;

    @NonNull
    public final TextView alivcTitleTitle;

    /**
     * controlbar is a RelativeLayout while titlebar further down is a LinearLayout. Changing
     * either container type in the layout means changing both the field type here and the local
     * type in bind.
     */
    @NonNull
    public final RelativeLayout controlbar;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivInputDanmaku;

    @NonNull
    public final LinearLayout llTrack;

    /**
     * screenCostLl and tvScreenCostState are separate required lookups, so both must exist in the
     * layout even if one is hidden at run time.
     */
    @NonNull
    public final LinearLayout screenCostLl;

    @NonNull
    public final LinearLayout titlebar;

    @NonNull
    public final TextView tvAudio;

    @NonNull
    public final TextView tvBitrate;

    @NonNull
    public final TextView tvDefinition;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvHotNum;

    @NonNull
    public final TextView tvScreenCostState;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Private, so bind is the only way to build an instance. Its parameter order mirrors the
     * lookup order in bind and the positional call at the end of bind, so adding a view means
     * adding a field, a parameter, an assignment and a lookup in matching positions.
     */
    private AlivcViewControlBinding(@NonNull View rootView, @NonNull RelativeLayout alivcInfoLargeBar,
            @NonNull TextView alivcInfoLargeDuration, @NonNull MutiSeekBarView alivcInfoLargeMutiseekbar,
            @NonNull TextView alivcInfoLargePosition, @NonNull Button alivcInfoLargeRateBtn,
            @NonNull SeekBar alivcInfoLargeSeekbar, @NonNull RelativeLayout alivcInfoSmallBar,
            @NonNull TextView alivcInfoSmallDuration, @NonNull MutiSeekBarView alivcInfoSmallMutiseekbar,
            @NonNull TextView alivcInfoSmallPosition, @NonNull SeekBar alivcInfoSmallSeekbar,
            @NonNull ImageView alivcPlayerFullBack, @NonNull ImageView alivcPlayerFullNext,
            @NonNull ImageView alivcPlayerFullQuick, @NonNull TextView alivcPlayerSpeed,
            @NonNull ImageView alivcPlayerState, @NonNull ImageView alivcScreenLock,
            @NonNull ImageView alivcScreenMode, @NonNull ImageView alivcScreenRecoder,
            @NonNull ImageView alivcScreenShot, @NonNull ImageView alivcTitleBack,
            @NonNull ImageView alivcTitleMore, @NonNull TextView alivcTitleTitle,
            @NonNull RelativeLayout controlbar, @NonNull FrameLayout fl, @NonNull ImageView ivBackground,
            @NonNull ImageView ivInputDanmaku, @NonNull LinearLayout llTrack,
            @NonNull LinearLayout screenCostLl, @NonNull LinearLayout titlebar, @NonNull TextView tvAudio,
            @NonNull TextView tvBitrate, @NonNull TextView tvDefinition, @NonNull TextView tvExit,
            @NonNull TextView tvFree, @NonNull TextView tvHotNum, @NonNull TextView tvScreenCostState,
            @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.alivcInfoLargeBar = alivcInfoLargeBar;
        this.alivcInfoLargeDuration = alivcInfoLargeDuration;
        this.alivcInfoLargeMutiseekbar = alivcInfoLargeMutiseekbar;
        this.alivcInfoLargePosition = alivcInfoLargePosition;
        this.alivcInfoLargeRateBtn = alivcInfoLargeRateBtn;
        this.alivcInfoLargeSeekbar = alivcInfoLargeSeekbar;
        this.alivcInfoSmallBar = alivcInfoSmallBar;
        this.alivcInfoSmallDuration = alivcInfoSmallDuration;
        this.alivcInfoSmallMutiseekbar = alivcInfoSmallMutiseekbar;
        this.alivcInfoSmallPosition = alivcInfoSmallPosition;
        this.alivcInfoSmallSeekbar = alivcInfoSmallSeekbar;
        this.alivcPlayerFullBack = alivcPlayerFullBack;
        this.alivcPlayerFullNext = alivcPlayerFullNext;
        this.alivcPlayerFullQuick = alivcPlayerFullQuick;
        this.alivcPlayerSpeed = alivcPlayerSpeed;
        this.alivcPlayerState = alivcPlayerState;
        this.alivcScreenLock = alivcScreenLock;
        this.alivcScreenMode = alivcScreenMode;
        this.alivcScreenRecoder = alivcScreenRecoder;
        this.alivcScreenShot = alivcScreenShot;
        this.alivcTitleBack = alivcTitleBack;
        this.alivcTitleMore = alivcTitleMore;
        this.alivcTitleTitle = alivcTitleTitle;
        this.controlbar = controlbar;
        this.fl = fl;
        this.ivBackground = ivBackground;
        this.ivInputDanmaku = ivInputDanmaku;
        this.llTrack = llTrack;
        this.screenCostLl = screenCostLl;
        this.titlebar = titlebar;
        this.tvAudio = tvAudio;
        this.tvBitrate = tvBitrate;
        this.tvDefinition = tvDefinition;
        this.tvExit = tvExit;
        this.tvFree = tvFree;
        this.tvHotNum = tvHotNum;
        this.tvScreenCostState = tvScreenCostState;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Returns the view bind received. After inflate that is the caller's parent container, not a
     * view created from the layout, so detaching getRoot() detaches the parent and everything else
     * it holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings there is no attachToParent flag: the layout is always added into
     * parent, so parent is mandatory.
     */
    @NonNull
    public static AlivcViewControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before any inflation, because the binding's root
        // and every lookup depend on parent; @NonNull alone is not checked at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null root attaches the inflated views to parent. The
        // returned view is discarded and lookups run against parent, so an ID that also appears
        // among parent's other descendants could be matched there instead.
        inflater.inflate(R.layout.alivc_view_control, parent);
        return bind(parent);
    }

    /**
     * Works on any view whose subtree already contains the layout's children, such as a parent the
     * layout was inflated into earlier. Every lookup searches below rootView, and any failure
     * throws before a binding is built.
     */
    @NonNull
    public static AlivcViewControlBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup does break missingId, which skips the constructor call and lands on
        // the error path with id still holding the ID that failed. The String declared after the
        // block reuses the label's name, which Java allows because labels and variables live in
        // separate namespaces.
        missingId: {
            // id is assigned before each lookup so that whichever lookup fails leaves its own ID
            // behind for the error message.
            id = R.id.alivc_info_large_bar;
            // findChildViewById is generic, so the result is cast to the declared local type at
            // this assignment. A view with this ID but a different class throws ClassCastException
            // here instead of the missing-view error.
            RelativeLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargeBar == null) {
                break missingId;
            }

            // Worked case: if alivc_info_large_bar is found but alivc_info_large_duration is
            // absent, the break happens here with id equal to R.id.alivc_info_large_duration. The
            // exception message then ends with that resource's full
            // package:id/alivc_info_large_duration name.
            id = R.id.alivc_info_large_duration;
            TextView alivcInfoLargeDuration = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargeDuration == null) {
                break missingId;
            }

            id = R.id.alivc_info_large_mutiseekbar;
            // The layout must hold a MutiSeekBarView, or a subclass, at this ID; the same holds
            // for the small bar's lookup further down.
            MutiSeekBarView alivcInfoLargeMutiseekbar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargeMutiseekbar == null) {
                break missingId;
            }

            id = R.id.alivc_info_large_position;
            TextView alivcInfoLargePosition = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargePosition == null) {
                break missingId;
            }

            id = R.id.alivc_info_large_rate_btn;
            // The view at alivc_info_large_rate_btn must be a Button or subclass; it is the only
            // Button this binding requires.
            Button alivcInfoLargeRateBtn = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargeRateBtn == null) {
                break missingId;
            }

            id = R.id.alivc_info_large_seekbar;
            SeekBar alivcInfoLargeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoLargeSeekbar == null) {
                break missingId;
            }

            id = R.id.alivc_info_small_bar;
            RelativeLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoSmallBar == null) {
                break missingId;
            }

            id = R.id.alivc_info_small_duration;
            TextView alivcInfoSmallDuration = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoSmallDuration == null) {
                break missingId;
            }

            id = R.id.alivc_info_small_mutiseekbar;
            MutiSeekBarView alivcInfoSmallMutiseekbar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoSmallMutiseekbar == null) {
                break missingId;
            }

            id = R.id.alivc_info_small_position;
            TextView alivcInfoSmallPosition = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoSmallPosition == null) {
                break missingId;
            }

            id = R.id.alivc_info_small_seekbar;
            SeekBar alivcInfoSmallSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (alivcInfoSmallSeekbar == null) {
                break missingId;
            }

            id = R.id.alivc_player_full_back;
            ImageView alivcPlayerFullBack = ViewBindings.findChildViewById(rootView, id);
            if (alivcPlayerFullBack == null) {
                break missingId;
            }

            id = R.id.alivc_player_full_next;
            ImageView alivcPlayerFullNext = ViewBindings.findChildViewById(rootView, id);
            if (alivcPlayerFullNext == null) {
                break missingId;
            }

            id = R.id.alivc_player_full_quick;
            ImageView alivcPlayerFullQuick = ViewBindings.findChildViewById(rootView, id);
            if (alivcPlayerFullQuick == null) {
                break missingId;
            }

            id = R.id.alivc_player_speed;
            TextView alivcPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
            if (alivcPlayerSpeed == null) {
                break missingId;
            }

            id = R.id.alivc_player_state;
            ImageView alivcPlayerState = ViewBindings.findChildViewById(rootView, id);
            if (alivcPlayerState == null) {
                break missingId;
            }

            id = R.id.alivc_screen_lock;
            ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
            if (alivcScreenLock == null) {
                break missingId;
            }

            id = R.id.alivc_screen_mode;
            ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
            if (alivcScreenMode == null) {
                break missingId;
            }

            id = R.id.alivc_screen_recoder;
            ImageView alivcScreenRecoder = ViewBindings.findChildViewById(rootView, id);
            if (alivcScreenRecoder == null) {
                break missingId;
            }

            id = R.id.alivc_screen_shot;
            ImageView alivcScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (alivcScreenShot == null) {
                break missingId;
            }

            id = R.id.alivc_title_back;
            ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (alivcTitleBack == null) {
                break missingId;
            }

            id = R.id.alivc_title_more;
            ImageView alivcTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (alivcTitleMore == null) {
                break missingId;
            }

            id = R.id.alivc_title_title;
            TextView alivcTitleTitle = ViewBindings.findChildViewById(rootView, id);
            if (alivcTitleTitle == null) {
                break missingId;
            }

            // The lookup sequence follows no grouping of the screen. When several views are
            // missing at once, only the earliest in this sequence is named, so fixing it may
            // reveal the next.
            id = R.id.controlbar;
            RelativeLayout controlbar = ViewBindings.findChildViewById(rootView, id);
            if (controlbar == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_input_danmaku;
            ImageView ivInputDanmaku = ViewBindings.findChildViewById(rootView, id);
            if (ivInputDanmaku == null) {
                break missingId;
            }

            id = R.id.ll_track;
            LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
            if (llTrack == null) {
                break missingId;
            }

            id = R.id.screen_cost_ll;
            LinearLayout screenCostLl = ViewBindings.findChildViewById(rootView, id);
            if (screenCostLl == null) {
                break missingId;
            }

            id = R.id.titlebar;
            LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tv_audio;
            TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tv_bitrate;
            TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrate == null) {
                break missingId;
            }

            id = R.id.tv_definition;
            TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinition == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_hot_num;
            TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHotNum == null) {
                break missingId;
            }

            id = R.id.tv_screen_cost_state;
            TextView tvScreenCostState = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenCostState == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. Arguments are positional and
            // many share a type, so a swapped pair of TextViews or ImageViews would still compile
            // and silently bind the wrong views.
            return new AlivcViewControlBinding(rootView, alivcInfoLargeBar, alivcInfoLargeDuration,
                    alivcInfoLargeMutiseekbar, alivcInfoLargePosition, alivcInfoLargeRateBtn,
                    alivcInfoLargeSeekbar, alivcInfoSmallBar, alivcInfoSmallDuration,
                    alivcInfoSmallMutiseekbar, alivcInfoSmallPosition, alivcInfoSmallSeekbar,
                    alivcPlayerFullBack, alivcPlayerFullNext, alivcPlayerFullQuick, alivcPlayerSpeed,
                    alivcPlayerState, alivcScreenLock, alivcScreenMode, alivcScreenRecoder,
                    alivcScreenShot, alivcTitleBack, alivcTitleMore, alivcTitleTitle, controlbar, fl,
                    ivBackground, ivInputDanmaku, llTrack, screenCostLl, titlebar, tvAudio,
                    tvBitrate, tvDefinition, tvExit, tvFree, tvHotNum, tvScreenCostState, tvSubtitle);
        }
        // getResourceName turns the numeric ID left in id into a readable package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see the same exception type as the
        // null-parent check in inflate, but with the missing view's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
