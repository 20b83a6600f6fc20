/*
 * Plays videos passed in the intent one at a time through the shared PlaybackHelper player, with a
 * playlist shown in list mode. initData reads VIDEOS and OFFLINE_MODE and fills VideoListAdapter.
 * It then either plays VIDEO_INDEX or hides the player until a list item is clicked. playVideo
 * prepares the player for an index, marks it in the adapter and sets the prev/next button states,
 * and playerEventListener calls it with the next index when playback ends. applyLayoutMode
 * switches between list mode and full mode, saving the list's scroll position on the way out and
 * restoring it on the way back. Button, controller and list listeners are attached by
 * setTaskRunning(true) and removed by setTaskRunning(false).
 */
package com.solnedex.elearning.modules.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.VideoContainer;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.ui.AppHelpers;
import app.video.VideoListAdapter;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.SnackbarUtils;
import app.player.PlaybackHelper;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PlayerActivity extends CoreActivity<PlayerActivity>
        implements View.OnClickListener {

    public ConstraintLayout rootLayout;
    public ConstraintLayout toolBarLayout;
    public PlayerView playerView;
    public RecyclerView videoListView;
    public MaterialTextView titleText;
    public ProgressBar loadingBar;

    // Player buttons.
    public AppCompatImageButton fullScreenButton;
    public AppCompatImageButton shrinkButton;
    public AppCompatImageButton previousButton;
    public AppCompatImageButton nextButton;
    public AppCompatImageButton qualityButton;

    /**
     * Comes from the VIDEOS extra; indexes into it are the positions used by playVideo and the
     * adapter.
     */
    public ArrayList<VideoContainer> videoList;
    public VideoListAdapter playlistAdapter;
    public LinearLayoutManager listLayoutManager;
    /**
     * Scroll state taken when full mode hides the list, and restored when list mode shows it
     * again.
     */
    public Parcelable savedListState;
    /**
     * When true the quality button and menu are never shown, and video paths are built for local
     * storage.
     */
    public boolean offlineMode;
    /**
     * Records the mode applied last; onPrepareOptionsMenu reads it to show the quality item in
     * list mode only.
     */
    public boolean listVisible;
    /**
     * False while no video has been chosen; it hides the quality menu item whatever the mode.
     */
    public boolean controlsEnabled = true;
    /**
     * Index of the video marked as playing; next and previous step from it by one.
     */
    public int currentIndex = 0;

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        AppUtils.setSecureWindow(activity);

        rootLayout = findViewById(R.id.box_root);
        toolBarLayout = findViewById(R.id.box_tool_bar);
        playerView = findViewById(R.id.player_view);
        videoListView = findViewById(R.id.list_videos);
        titleText = findViewById(R.id.txt_video_title);
        // These buttons sit in the player's controller layout, so they are looked up inside
        // playerView.
        fullScreenButton = playerView.findViewById(R.id.exo_full_screen);
        shrinkButton = playerView.findViewById(R.id.exo_shrink_screen);
        previousButton = playerView.findViewById(R.id.exo_player_prev);
        nextButton = playerView.findViewById(R.id.exo_player_next);
        qualityButton = playerView.findViewById(R.id.exo_quality);
        // Full mode is the only mode that shows shrink; applyLayoutMode toggles it against
        // fullScreenButton.
        shrinkButton.setVisibility(View.GONE);
        loadingBar = findViewById(R.id.video_loader);
        // The loader stays hidden until playVideo starts preparing a video.
        setVideoLoading(false);

        // Check for intent.
        Intent intent = getIntent();
        // Lets the screen follow the device sensor, so the layout mode can follow orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        if (intent != null && intent.hasExtra("VIDEOS")
                && intent.hasExtra("OFFLINE_MODE")) {

            offlineMode = intent.getBooleanExtra("OFFLINE_MODE", true);

            // Setup player and the playlist.
            videoList = intent.getParcelableArrayListExtra("VIDEOS");

            // Setup list.
            playlistAdapter = new VideoListAdapter(offlineMode);
            // This must run before any applyLayoutMode call, because full mode reads
            // listLayoutManager to save scroll state.
            setupVideoList();
            playlistAdapter.replaceItems(videoList);

            if (intent.hasExtra("VIDEO_INDEX")) {
                // Play the requested video.
                applyDefaultLayoutMode();
                // A missing value cannot occur here because hasExtra was checked, so the default 0
                // is only nominal.
                playVideo(intent.getIntExtra("VIDEO_INDEX", 0));
            } else {
                // Don't autoplay video.
                playerView.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                controlsEnabled = false;
                // controlsEnabled is now false, so the refreshed menu hides the quality item.
                invalidateOptionsMenu();
                // List mode is forced because the list is all there is to show.
                AppHelpers.showStatusBar(!applyLayoutMode(true), this);
            }

        }

    }

    @Override
    public void setTaskRunning(boolean running) {
        if (running) {

            // Setup button listeners.
            qualityButton.setOnClickListener(this);
            // All five buttons route to this activity's onClick, which switches on the view id.
            fullScreenButton.setOnClickListener(this);
            shrinkButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            previousButton.setOnClickListener(this);

            // Controller events with buttons.
            playerView.setControllerVisibilityListener(visibility -> {

                // When isPortrait is true the controls are kept on screen whatever the controller does.
                if (AppHelpers.isPortrait(this)) {
                    setControlsVisible(true);
                } else {
                    // Other visibility values, such as INVISIBLE, leave the controls as they are.
                    switch (visibility) {
                        case View.VISIBLE:
                            setControlsVisible(true);
                            break;
                        case View.GONE:
                            setControlsVisible(false);
                            break;
                    }
                }
            });

            // Setup click listener.
            playlistAdapter.itemClickListener = (position, view) -> {

                // Make sure video is visible.
                playerView.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                controlsEnabled = true;
                invalidateOptionsMenu();

                // Play clicked video.
                playVideo(position);
            };
        } else {
            playlistAdapter.itemClickListener = null;
            qualityButton.setOnClickListener(null);
            fullScreenButton.setOnClickListener(null);
            shrinkButton.setOnClickListener(null);
            nextButton.setOnClickListener(null);
            previousButton.setOnClickListener(null);
            playerView.setControllerVisibilityListener(null);
        }
    }

    @Override
    public LinearLayout getContentLayout() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_player, R.string.video, true, true);
    }

    // Handles screen config changes.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupVideoList();
        applyDefaultLayoutMode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Offline mode never inflates the menu, which is why onPrepareOptionsMenu applies the same
        // check before findItem.
        if (!offlineMode) {
            getMenuInflater().inflate(R.menu.player, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!offlineMode) {
            if (!controlsEnabled) {
                menu.findItem(R.id.menu_quality).setVisible(false);
            } else {
                // In full mode the quality button inside the player controls takes over from the
                // menu item.
                menu.findItem(R.id.menu_quality).setVisible(listVisible);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_quality) {
            // Show select quality dialog.
            PlaybackHelper.getInstance().showQualityDialog(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Release player.
        PlaybackHelper.getInstance().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Player will be paused if the player instance is already active.
        SimpleExoPlayer activePlayer = PlaybackHelper.getInstance().player;
        if (activePlayer != null) {
            // Only playWhenReady changes; the player keeps its media and position for onResume.
            activePlayer.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Player is resumed (if the player instance is already active).
        SimpleExoPlayer activePlayer = PlaybackHelper.getInstance().player;
        if (activePlayer != null) {
            activePlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back re-applies the default layout, which is full mode there, so back does
        // not close the screen while landscape.
        if (AppHelpers.isPortrait(this)) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            AppHelpers.showStatusBar(applyDefaultLayoutMode(), this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exo_full_screen:
            case R.id.exo_shrink_screen:
                // Both buttons re-apply the mode for the current orientation, and the mode
                // returned (true for list) is passed to showStatusBar.
                AppHelpers.showStatusBar(applyDefaultLayoutMode(), this);
                break;
            case R.id.exo_quality:
                PlaybackHelper.getInstance().showQualityDialog(this);
                break;
            case R.id.exo_player_next:
                // Indexes past either end are handled by playVideo; one past the last resets the
                // playlist.
                playVideo(currentIndex + 1);
                break;
            case R.id.exo_player_prev:
                playVideo(currentIndex - 1);
                break;
            default:
                break;
        }
    }

    public final boolean applyDefaultLayoutMode() {
        return applyLayoutMode(false);
    }

    /**
     * Rebuilds the player's constraints for list mode or full mode and returns which mode was
     * applied; AppHelpers.isPortrait forces list mode.
     */
    public final boolean applyLayoutMode(boolean listMode) {

        // For example, a call with false in landscape stays in full mode, while any call in
        // portrait becomes list mode.
        listMode = listMode || AppHelpers.isPortrait(this);

        // Apply layout mode.
        if (listMode) {
            setControlsVisible(true);
        } else {
            // In full mode the controls follow whatever the player controller is showing now.
            setControlsVisible(playerView.isControllerVisible());
        }

        fullScreenButton.setVisibility(listMode ? View.VISIBLE : View.GONE);
        shrinkButton.setVisibility(listMode ? View.GONE : View.VISIBLE);

        // Initialize constraint set helper.
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning takes the current constraints of every child, so views other than the player
        // keep their placement.
        constraintSet.clone(rootLayout);

        int playerId = playerView.getId();
        // applyTo can overwrite visibility from the set, so the value read here is written back
        // afterwards; this keeps a hidden player hidden.
        int playerViewVisibility = playerView.getVisibility();

        // Drop the player's current constraints.
        constraintSet.clear(playerId);

        // Apply constraints (sides: 3 top, 4 bottom, 6 start, 7 end; 0 is the parent).
        if (listMode) {
            constraintSet
                    .setDimensionRatio(playerId, "16:9");
            constraintSet
                    .connect(playerId, 3, toolBarLayout.getId(), 4, 0);
            videoListView.setVisibility(View.VISIBLE);
            if (savedListState != null) {
                // In list mode a saved state implies a manager exists; if it does not, this fails
                // fast.
                LinearLayoutManager manager = Objects.requireNonNull(listLayoutManager);
                // Restore the list's saved scroll state.
                manager.onRestoreInstanceState(savedListState);
            }
            toolBarLayout.setBackgroundColor(AppHelpers.getColor(android.R.color.background_dark));
            listVisible = true;
            qualityButton.setVisibility(View.GONE);
        } else {
            // listLayoutManager must already exist; initData and onConfigurationChanged call
            // setupVideoList before getting here.
            savedListState = listLayoutManager.onSaveInstanceState();
            constraintSet
                    .connect(playerId, 3, 0, 3, 0);
            constraintSet
                    .connect(playerId, 4, 0, 4, 0);
            videoListView.setVisibility(View.GONE);
            toolBarLayout.setBackgroundColor(AppHelpers.getColor(R.color.player_controller_background));
            listVisible = false;
            if (!offlineMode) {
                qualityButton.setVisibility(View.VISIBLE);
            }
        }

        constraintSet
                .connect(playerId, 6, 0, 6, 0);
        constraintSet
                .connect(playerId, 7, 0, 7, 0);
        // Width and height 0 mean match-constraint. In list mode the width spans the parent and
        // the height comes from 16:9, so a 1080 px width gives 607 px.
        constraintSet
                .constrainWidth(playerId, 0);
        constraintSet
                .constrainHeight(playerId, 0);

        // Apply constraints to playerView.
        constraintSet.applyTo(rootLayout);
        playerView.setVisibility(playerViewVisibility);
        // The menu is refreshed so the quality item tracks the new listVisible.
        invalidateOptionsMenu();

        return listMode;
    }

    public final void playVideo(int position) {

        // A position at or past the size goes to the reset branch, while a negative one plays
        // nothing. With 4 videos, position 4 resets to 0.
        if (videoList != null && videoList.size() > position) {
            if (position >= 0) {
                VideoContainer video = videoList.get(position);
                try {
                    titleText.setText(video.name);
                    // The loader stays up until playerEventListener sees a state other than
                    // buffering.
                    setVideoLoading(true);

                    // Prepare the player and listen for its state changes.
                    PlaybackHelper.getInstance()
                            .preparePlayer(this,
                                    playerView,
                                    AppUtils.getVideoPath(offlineMode, AppConfig.getStorageDir(), video.url),
                                    video.key,
                                    video.keyID,
                                    true,
                                    true)
                            .addListener(playerEventListener);

                    // Update selected video.
                    playlistAdapter.updatePlayingItems(currentIndex, position);
                    currentIndex = position;
                } catch (UnsupportedDrmException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException e) {
                    // The DRM and crypto errors from preparing are caught here; a snackbar is
                    // shown, the error is logged, and currentIndex stays where it was.
                    SnackbarUtils.showSnackbarResource(playerView, R.string.warning_video_error);
                    AppLog.logException(false, "PlayerActivity.java:270: playVideoOnIndex: ", e);
                }
            }

        } else {
            // Last video played - reset.
            playlistAdapter.clearPlayingItems(currentIndex);
            currentIndex = position = 0;
            SnackbarUtils.showSnackbarResource(playerView, R.string.end_lessons);
        }

        // Button state is decided from the requested position (0 after a reset); for size 4,
        // position 3 disables next, position 0 disables previous.
        if (videoList.size() < 2) {
            // Single video.
            updateNavButtons(false, false);
        } else if (videoList.size() - 1 == position) {
            // Last video.
            updateNavButtons(false, true);
        } else if (position == 0) {
            // First video.
            updateNavButtons(true, false);
        } else {
            // Somewhere in the middle.
            updateNavButtons(true, true);
        }
    }

    /**
     * Each button is enabled or disabled, and tinted white when usable and gray when not.
     */
    public void updateNavButtons(boolean hasNext, boolean hasPrev) {
        previousButton.setEnabled(hasPrev);
        nextButton.setEnabled(hasNext);
        ImageViewCompat.setImageTintList(previousButton, ColorStateList.valueOf(
                hasPrev ? Color.WHITE : Color.GRAY));
        ImageViewCompat.setImageTintList(nextButton, ColorStateList.valueOf(
                hasNext ? Color.WHITE : Color.GRAY));
    }

    public final void setControlsVisible(boolean visible) {
        if (visible) {
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The toolbar slides back to its resting place, and only the stable-layout flag is
            // kept, so the system bars return.
            toolBarLayout.animate().translationY(0f)
                    .setInterpolator(new DecelerateInterpolator()).start();
        } else {
            // The toolbar slides up by the bottom edge of toolbar so it goes fully off screen. The
            // immersive-sticky flags then hide the status and navigation bars until the user
            // swipes.
            toolBarLayout.animate().translationY(-toolbar.getBottom())
                    .setInterpolator(new AccelerateInterpolator()).start();
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    public final void setVideoLoading(boolean visible) {
        if (visible) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public final void setupVideoList() {
        // The list is set up on the first call and again whenever isPortrait is true; otherwise
        // listLayoutManager keeps its earlier value.
        if (listLayoutManager == null || AppHelpers.isPortrait(this)) {
            // Each rebuild swaps in a new manager and re-attaches the adapter to the list.
            listLayoutManager = new LinearLayoutManager(activity);
            videoListView.setLayoutManager(listLayoutManager);
            videoListView.setHasFixedSize(false);
            // The cast assumes the default animator type; a null animator is skipped.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) videoListView.getItemAnimator();
            if (itemAnimator != null) {
                // Disable item change animations.
                itemAnimator.setSupportsChangeAnimations(false);
            }
            videoListView.setAdapter(playlistAdapter);
        }
    }

    /**
     * One listener instance is shared by every video; it is added each time playVideo prepares a
     * video.
     */
    public Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 2: buffering, 4: ended.
            if (playbackState == 2) {
                setVideoLoading(true);
            } else {
                setVideoLoading(false);
                if (playbackState == 4) {
                    // At the last video this asks for size, which sends playVideo into its reset
                    // branch.
                    playVideo(currentIndex + 1);
                }
            }
        }
    };
}
