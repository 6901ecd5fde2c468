/*
 * Floating action button that can draw a spinning progress ring on top of itself. showProgress and
 * hideProgress turn the ring on and off. While the ring is on, each onDraw advances the arc by the
 * time elapsed since the previous frame and calls invalidate, so drawing repeats until
 * hideProgress stops it. The ring grows from the top to a full circle, then shrinks from its start
 * until empty, then grows again.
 */
package com.quarefen.yoreciclable.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.quarefen.yoreciclable.R;
import com.melnykov.fab.FloatingActionButton;

public class ProgressFloatingButton extends FloatingActionButton {

    /**
     * The stroke width and the divisor both come from integer resources, and onSizeChanged turns
     * them into an inset.
     */
    private Integer mStrokeWidth;
    private Integer mDivisor;
    private Paint mStrokePaint;
    private Paint mBackgroundPaint;
    private RectF mRect;
    private boolean mReverse;
    private boolean mShowProgress;
    /**
     * In the growing phase mToPoint is the sweep, counted up from 0. In the shrinking phase
     * mFromPoint is how far the start has moved, also counted from 0. In each phase the other
     * value runs up from -360 and is not drawn.
     */
    private float mFromPoint = -360;
    private float mToPoint = 0;
    private long lastTimeAnimated = 0;
    private static final float SPEED = 300.0f; // 1 full spin in 1.2s.

    public ProgressFloatingButton(Context context) {
        super(context);
        init();
    }


    public ProgressFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ProgressFloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        mReverse = false;
        mShowProgress = false;
        mStrokeWidth = getResources().getInteger(R.integer.stroke_progress_width);
        mDivisor = getResources().getInteger(R.integer.stroke_div);
        mStrokePaint = new Paint();
        mBackgroundPaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(Color.CYAN);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        mBackgroundPaint.setAntiAlias(true);

        // Translucent white background.
        mBackgroundPaint.setColor(0x88ffffff);

        mBackgroundPaint.setStyle(Paint.Style.STROKE);

        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mBackgroundPaint.setStrokeWidth(mStrokeWidth);

        // A placeholder rect used until onSizeChanged supplies the real size.
        mRect = new RectF(0,0,56,56);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both values are Integer, so the division is done in whole numbers before widening to
        // float: width 5 and divisor 2 give an inset of 2, not 2.5. The rect is pulled in by that
        // inset on every side.
        float inset = mStrokeWidth/mDivisor;
        mRect = new RectF(inset,inset,w-inset,h-inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateProgress(canvas);
    }

    private void updateProgress(Canvas canvas){
        if(mShowProgress) {
            long deltaTime = SystemClock.uptimeMillis() - lastTimeAnimated;
            // SPEED is in degrees per second, so a 16 ms frame adds 4.8 degrees.
            float deltaNormalized = deltaTime * SPEED / 1000.0f;
            mToPoint += deltaNormalized;
            mFromPoint += deltaNormalized;

            // The growing phase draws clockwise from the top (-90 degrees) by mToPoint. The
            // shrinking phase moves the start clockwise by mFromPoint and sweeps the rest, so at
            // mFromPoint 90 the arc starts at 0 degrees and sweeps 270.
            if (!mReverse)
                canvas.drawArc(mRect, -90, mToPoint, false, mStrokePaint);
            else
                canvas.drawArc(mRect, (mFromPoint - 90), (360 - mFromPoint), false, mStrokePaint);

            // A full translucent circle, drawn after the arc so that it lies over the arc on every
            // frame.
            canvas.drawArc(mRect, 360, 360, false, mBackgroundPaint);

            // Once the sweep passes 360 the ring is full and the shrinking phase starts from 0.
            // Once the start passes 360 the ring is empty and growing starts again.
            if (mToPoint > 360) {
                mReverse = true;
                mFromPoint = 0.0f;
                mToPoint = -360.0f;
            } else if (mFromPoint > 360) {
                mReverse = false;
                mToPoint = 0.0f;
                mFromPoint = -360.0f;
            }
            lastTimeAnimated = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void showProgress(){
        mToPoint = 0.0f;
        mFromPoint = -360.0f;
        // The first frame grows the arc from now, not from the last frame of an earlier spin.
        lastTimeAnimated = SystemClock.uptimeMillis();
        mShowProgress = true;
        this.invalidate();
    }

    public void hideProgress(){
        mShowProgress = false;
        mToPoint = 0.0f;
        mFromPoint = -360.0f;
        this.invalidate();
    }

    public boolean displaying(){
        return mShowProgress;
    }

}
