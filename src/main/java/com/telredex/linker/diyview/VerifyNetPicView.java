package com.telredex.linker.diyview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The slide-puzzle picture of the captcha: the background image (setImageBitmap) with the puzzle
 * piece (setImageBitmap2) drawn on top, moved to the right by the slider.
 */
public class VerifyNetPicView extends AppCompatImageView {

    private Bitmap background;
    private Bitmap piece;
    /** 0.0 (left edge) to 1.0 (piece at the right edge). */
    private double move;

    public VerifyNetPicView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public VerifyNetPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public VerifyNetPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        background = bm;
        super.setImageBitmap(bm);
    }

    public void setImageBitmap2(Bitmap bm) {
        piece = bm;
        invalidate();
    }

    public void setMove(double move) {
        this.move = Math.max(0d, Math.min(1d, move));
        invalidate();
    }

    /** The piece's offset in pixels of the background image, as the server checks it. */
    public int getMoveX() {
        if (background == null || piece == null) {
            return 0;
        }
        return (int) Math.round(move * (background.getWidth() - piece.getWidth()));
    }

    /** Starts over with the piece at the left edge. */
    public void setReDraw() {
        move = 0d;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background == null || piece == null || background.getWidth() == 0 || background.getHeight() == 0) {
            return;
        }
        float sx = getWidth() / (float) background.getWidth();
        float sy = getHeight() / (float) background.getHeight();
        float left = getMoveX() * sx;
        canvas.drawBitmap(piece, null, new RectF(left, 0, left + piece.getWidth() * sx, piece.getHeight() * sy), null);
    }
}
