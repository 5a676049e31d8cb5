package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (not served here): controls the playback of one
 * video and reports its events to the listeners set on it.
 */
public interface YouTubePlayer {

    /**
     * Loads the video without starting it.
     */
    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliseconds);

    int getCurrentTimeMillis();

    /**
     * @return the duration of the loaded video, 0 until it is loaded
     */
    int getDurationMillis();

    void setFullscreen(boolean fullscreen);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);

    /**
     * Stops the player and drops its listeners; later calls do nothing.
     */
    void release();

    /**
     * Something that can initialize a player.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /**
     * Told whether the player could be initialized.
     */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * Told of the loading and the start and end of a video.
     */
    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Told of playing, pausing, seeking and buffering.
     */
    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    /**
     * Told when the player enters or leaves fullscreen.
     */
    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    /**
     * Why a video could not be played.
     */
    enum ErrorReason {
        EMPTY_PLAYLIST,
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL,
        PLAYER_VIEW_NOT_VISIBLE,
        UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR,
        UNKNOWN
    }
}
