/*
 * Shows a string array one entry at a time, fading the view out, swapping the text while
 * invisible, fading it back in, then waiting before the next switch. start() posts mDelayer, which
 * advances mPosition and starts the fade-out. mHideListener sets the text and starts the fade-in,
 * and mShowListener reposts mDelayer, so the cycle runs on by itself until the view is detached.
 * mText and mPosition are shared by these steps, and the array and interval come from XML
 * attributes in init.
 */
package com.quarefen.yoreciclable.customs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;

import java.util.Random;

public class TextViewSwitcher extends TextView {
    private static final String TAG = TextViewSwitcher.class.getSimpleName();

    /**
     * Delay in milliseconds passed to postDelayed, measured from the end of each fade-in to the
     * next switch.
     */
    private long mSwitchInterval = 3;
    private boolean mRandomText = false;
    private long mDuration = 600;
    /**
     * Index into mText of the text on screen, or about to go on screen once the fade-out ends; 0
     * matches the text set in init.
     */
    private int mPosition = 0;
    private String[] mText;
    private final Random mRandom = new Random();
    /**
     * Bound to the main looper so mDelayer runs on the UI thread, where setText and animate() must
     * be called.
     */
    private final Handler mHandler = new Handler( Looper.getMainLooper() );

    private Animator.AnimatorListener mShowListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart( Animator animation ) {
            super.onAnimationStart( animation );
        }

        @Override
        public void onAnimationEnd( Animator animation ) {
            super.onAnimationEnd( animation );
            // Closes the loop: the next switch is scheduled only after the new text is fully
            // visible.
            mHandler.postDelayed( mDelayer , mSwitchInterval );
        }
    };

    private Animator.AnimatorListener mHideListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart( Animator animation ) {
            super.onAnimationStart( animation );
        }

        @Override
        public void onAnimationEnd( Animator animation ) {
            super.onAnimationEnd( animation );
            if( mText != null ) {
                // mPosition was already advanced by mDelayer, so the new text is set while alpha
                // is 0 and the swap is not seen.
                setText( mText[mPosition] );
                animate().alpha( 1.0f ).setDuration( mDuration ).setListener( mShowListener ).start();
            }
        }
    };

    private Runnable mDelayer = new Runnable() {
        public void run() {
            if( mRandomText ) {
                randomSwitch();
            } else {
                nextText();
            }
            // The position changes before the fade-out but the text does not, so the old text
            // stays visible while it fades.
            animate().alpha( 0.0f ).setDuration( mDuration ).setListener( mHideListener ).start();
        }
    };

    public TextViewSwitcher( Context context ) {
        // This constructor skips init, so mText stays null and start() schedules nothing.
        super( context );
    }

    public TextViewSwitcher( Context context , AttributeSet attrs ) {
        super( context , attrs );
        init( context , attrs , 0 );
    }

    public TextViewSwitcher( Context context , AttributeSet attrs , int defStyle ) {
        super( context , attrs , defStyle );
        init( context , attrs , defStyle );
    }

    private void init( Context context , AttributeSet attrs , int defStyle ) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes( attrs , R.styleable.TextViewSwitcher , 0 , 0 );
        try {
            // -1 marks an absent textArray attribute; mText then stays null.
            final int resId = typedArray.getResourceId( R.styleable.TextViewSwitcher_textArray , -1 );
            // The interval is read as seconds and then scaled to milliseconds: 2.7 gives 2700 and
            // the default of 3 gives 3000.
            mSwitchInterval = (long) ( typedArray.getFloat( R.styleable.TextViewSwitcher_textInterval , 3 ) * 1000 );
            mRandomText = typedArray.getBoolean( R.styleable.TextViewSwitcher_textRandom , false );
            if( resId != -1 ) {
                mText = context.getResources().getStringArray( resId );
                // The array resource needs at least one item, since index 0 is read here.
                setText( mText[0] );
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores full opacity in case a detach cancelled a fade at a partial alpha.
        setAlpha( 1.0f );
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped before cancelling: cancelling fires the end callback, and the
        // hide listener's would start the fade-in, whose end reposts the delayer after the
        // removal below, so the cycle would go on detached. Removing callbacks drops a pending
        // switch.
        animate().setListener( null ).cancel();
        mHandler.removeCallbacks( mDelayer );
    }

    public void start() {
        if( mText != null && mText.length != 0 ) {
            mHandler.postDelayed( mDelayer , mSwitchInterval );
        }
    }

    private void randomSwitch() {
        // a single text has no other position to switch to
        if( mText.length < 2 ) {
            return;
        }
        int position = mPosition;
        // Draws until the index differs from the current one. With three texts at position 1, a
        // draw of 1 repeats and a draw of 2 stops.
        while( position == mPosition ) {
            position = mRandom.nextInt( mText.length );
        }
        mPosition = position;
    }

    private void nextText() {
        // Wraps around: with three texts, position 2 goes back to 0.
        if( mPosition + 1 >= mText.length ) {
            mPosition = 0;
        } else {
            mPosition++;
        }
    }
}
