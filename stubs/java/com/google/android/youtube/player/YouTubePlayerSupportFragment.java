package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android Player API (not served here): a fragment holding a player. The
 * player shows and plays nothing, but keeps the playback position on the clock and reports the
 * events a real player would, through the main looper: cue gives onLoading and onLoaded,
 * play gives onVideoStarted (first time) and onPlaying, then onStopped and onVideoEnded at the
 * end. Every video lasts one minute.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private static final int VIDEO_DURATION_MILLIS = 60000;

    private String developerKey;
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    private Player player;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    /**
     * Initializes the player once the fragment has its view; the listener gets it then.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        this.developerKey = developerKey;
        this.onInitializedListener = listener;
        initializeIfReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeIfReady();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void initializeIfReady() {
        if (onInitializedListener == null || developerKey == null || getView() == null || player != null) {
            return;
        }
        final YouTubePlayer.OnInitializedListener listener = onInitializedListener;
        onInitializedListener = null;
        player = new Player();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    // wasRestored is always false here and onInitializationFailure is never
                    // called, as the key is not checked; the YouTube API passes true for a player
                    // restored after a configuration change and can fail with a
                    // YouTubeInitializationResult.
                    listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
                }
            }
        });
    }

    /**
     * The player: positions follow SystemClock.uptimeMillis while playing.
     */
    private static final class Player implements YouTubePlayer {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private OnFullscreenListener fullscreenListener;
        private boolean released;
        private boolean loaded;
        private boolean started;
        private boolean playing;
        private boolean fullscreen;
        private int durationMillis;
        private int positionMillis;
        private long playStartedAt;

        private final Runnable endOfVideo = new Runnable() {
            @Override
            public void run() {
                positionMillis = durationMillis;
                playing = false;
                if (playbackListener != null) {
                    playbackListener.onStopped();
                }
                if (stateListener != null) {
                    stateListener.onVideoEnded();
                }
            }
        };

        @Override
        public void cueVideo(final String videoId) {
            if (released) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            playing = false;
            loaded = false;
            started = false;
            positionMillis = 0;
            durationMillis = 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onLoading();
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(videoId)) {
                        if (stateListener != null) {
                            stateListener.onError(ErrorReason.NOT_PLAYABLE);
                        }
                        return;
                    }
                    loaded = true;
                    durationMillis = VIDEO_DURATION_MILLIS;
                    if (stateListener != null) {
                        stateListener.onLoaded(videoId);
                    }
                }
            });
        }

        @Override
        public void play() {
            if (released || !loaded || playing) {
                return;
            }
            if (positionMillis >= durationMillis) {
                positionMillis = 0;
            }
            playing = true;
            playStartedAt = SystemClock.uptimeMillis();
            final boolean first = !started;
            started = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (first && stateListener != null) {
                        stateListener.onVideoStarted();
                    }
                    // onBuffering and onAdStarted are never called here, while the YouTube player
                    // reports buffering as the stream loads.
                    if (playbackListener != null) {
                        playbackListener.onPlaying();
                    }
                }
            });
            scheduleEnd();
        }

        @Override
        public void pause() {
            if (released || !playing) {
                return;
            }
            positionMillis = getCurrentTimeMillis();
            playing = false;
            handler.removeCallbacks(endOfVideo);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPaused();
                    }
                }
            });
        }

        @Override
        public boolean isPlaying() {
            return !released && playing;
        }

        @Override
        public void seekToMillis(final int milliseconds) {
            if (released || !loaded) {
                return;
            }
            positionMillis = Math.max(0, Math.min(milliseconds, durationMillis));
            if (playing) {
                playStartedAt = SystemClock.uptimeMillis();
                scheduleEnd();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onSeekTo(milliseconds);
                    }
                }
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            if (!playing) {
                return positionMillis;
            }
            long elapsed = SystemClock.uptimeMillis() - playStartedAt;
            return (int) Math.min(durationMillis, positionMillis + elapsed);
        }

        @Override
        public int getDurationMillis() {
            return loaded ? durationMillis : 0;
        }

        @Override
        public void setFullscreen(final boolean fullscreen) {
            // Only the flag and the listener change here; the YouTube player also switches its
            // view to fullscreen.
            if (released || this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (fullscreenListener != null) {
                        fullscreenListener.onFullscreen(fullscreen);
                    }
                }
            });
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
            handler.removeCallbacksAndMessages(null);
            stateListener = null;
            playbackListener = null;
            fullscreenListener = null;
        }

        private void scheduleEnd() {
            handler.removeCallbacks(endOfVideo);
            handler.postDelayed(endOfVideo, durationMillis - positionMillis);
        }
    }
}
