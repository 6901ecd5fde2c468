/*
 * Plays a reveal animation. A circle image starts as a 1 by 1 pixel dot at the top centre, and
 * start scales it 3200 times over 400 ms until it fills the view. A tick icon then appears in the
 * middle; it stays hidden while the circle grows and is shown only when the animation ends.
 */
package com.quarefen.yoreciclable.customs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarefen.yoreciclable.R;

public class MaterialTypeSearchView extends FrameLayout {
    private ImageView mBackgroundImage;
    private ImageView mTopImage;

    private int rightBgRes = R.drawable.green_circle_shape;
    private int wrongBgRes = R.drawable.red_circle_shape;
    private int organicBgRes = R.drawable.brown_circle_shape;

    private int rightTopRes = R.drawable.big_tick;
    private int wrongTopRes = R.drawable.big_cross;
    private int organicRes = R.drawable.ic_organic;

    public MaterialTypeSearchView(Context context) {
        super(context);
        init();
    }


    public MaterialTypeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public MaterialTypeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackgroundImage = new ImageView(getContext());
        mTopImage = new ImageView(getContext());

        // This 1 px size is the base that the scale in start multiplies, so a factor of 3200
        // yields about 3200 px.
        LayoutParams bgParams = new LayoutParams(1, 1);
        // The icon is a square whose side is the right_image dimension, truncated to whole pixels.
        LayoutParams topParams = new LayoutParams((int) getResources().getDimension(R.dimen.right_image), (int) getResources().getDimension(R.dimen.right_image));

        bgParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        topParams.gravity = Gravity.CENTER;

        mBackgroundImage.setLayoutParams(bgParams);
        mTopImage.setLayoutParams(topParams);

        mBackgroundImage.setImageResource(rightBgRes);
        addView(mBackgroundImage);
        addView(mTopImage);


    }

    public void start() {

        // The icon gets its drawable only here, so before the first start it is empty.
        mTopImage.setImageResource(rightTopRes);

        // By default the scale pivots on the dot's centre, so the circle spreads out both ways
        // from the top edge. Calling start again on a view already scaled to 3200 leaves its size
        // unchanged and only reruns the hiding and showing of the icon.
        mBackgroundImage.animate().scaleX(3200f).scaleY(3200f).setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mTopImage.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mTopImage.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }


}
