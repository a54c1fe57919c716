// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here: video
// playback is a host, so the player only keeps its url and position and shows its title and buttons.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Nothing is decoded or drawn: the start button only swaps its icon to pause and posts onPrepared.
 * A second click starts again at position zero instead of pausing, as the GSYVideoPlayer start
 * button would.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton, startButton, fullscreenButton;
    private final TextView titleTextView;
    private long seekOnStart;
    private long position;
    private boolean playing;
    public String url;
    public Runnable onPrepared;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = new ImageView(context);
        startButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(v -> startPlayLogic());
    }

    public ImageView getBackButton() { return backButton; }

    public ImageView getStartButton() { return startButton; }

    public ImageView getFullscreenButton() { return fullscreenButton; }

    public TextView getTitleTextView() { return titleTextView; }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /** Starts "playing" the url at the seek position and reports it prepared. */
    public void startPlayLogic() {
        position = seekOnStart;
        seekOnStart = 0;
        playing = true;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        if (onPrepared != null) post(onPrepared);
    }

    public long getCurrentPositionWhenPlaying() {
        // The position never advances: it stays at the seek point from the last start, where
        // GSYVideoPlayer reports how far playback has got.
        return playing ? position : 0;
    }
}
