// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here: keeps the url
// and title for the player; the other options concern playback and are accepted as given.
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * build copies only the url and title onto the player. In GSYVideoPlayer the other setters change
 * caching, gestures, rotation, locking and seeking; here each one drops its argument and returns
 * the builder.
 */
public class GSYVideoOptionBuilder {
    private String url;
    private String title;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { return this; }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean b) { return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { return this; }

    public GSYVideoOptionBuilder setBottomProgressBarDrawable(Drawable d) { return this; }

    public GSYVideoOptionBuilder setDialogProgressBar(Drawable d) { return this; }

    public GSYVideoOptionBuilder setSeekRatio(float ratio) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.url = url;
        player.getTitleTextView().setText(title);
    }
}
