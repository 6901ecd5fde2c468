/*
 * Shows a verdict badge: a circle background with an icon centred on it, either a tick on green, a
 * cross on red, or an organic icon on brown. setRight, setWrong and setOrganic swap both images.
 * The Fix variants do the same and also resize the icon to a given square side. The background
 * keeps its wrap-content size, so its drawable decides how big the circle is.
 */
package com.quarefen.yoreciclable.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarefen.yoreciclable.R;

public class RightWrongLayout extends FrameLayout {
    private ImageView mBackgroundImage;
    private ImageView mTopImage;

    private int rightBgRes = R.drawable.green_circle_shape;
    private int wrongBgRes = R.drawable.red_circle_shape;
    private int organicBgRes = R.drawable.brown_circle_shape;

    private int rightTopRes = R.drawable.big_tick;
    private int wrongTopRes = R.drawable.big_cross;
    private int organicRes = R.drawable.ic_organic;

    public RightWrongLayout(Context context) {
        super(context);
        init(null);
    }


    public RightWrongLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public RightWrongLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        mBackgroundImage = new ImageView(getContext());
        mTopImage = new ImageView(getContext());
        // The circle sizes itself from its drawable, while the icon is fixed to the right_image
        // dimension, truncated to whole pixels.
        LayoutParams bgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams topParams = new LayoutParams((int)  getResources().getDimension(R.dimen.right_image), (int)  getResources().getDimension(R.dimen.right_image));
        bgParams.gravity = Gravity.CENTER;
        topParams.gravity = Gravity.CENTER;
        mBackgroundImage.setLayoutParams(bgParams);
        mTopImage.setLayoutParams(topParams);

        // The views are added in this order so that the icon is drawn over the circle.
        addView(mBackgroundImage);
        addView(mTopImage);
    }

    /**
     * Until one of the setters runs, both images have no drawable and the layout shows nothing.
     */
    public void setRight() {
        mBackgroundImage.setImageResource(rightBgRes);
        mTopImage.setImageResource(rightTopRes);
    }

    public void setWrong() {
        mBackgroundImage.setImageResource(wrongBgRes);
        mTopImage.setImageResource(wrongTopRes);
    }

    public void setOrganic(){
        mBackgroundImage.setImageResource(organicBgRes);
        mTopImage.setImageResource(organicRes);
    }

    /**
     * newDimension is in pixels and sets the icon's size until another Fix call changes it. The
     * plain setters leave the size as it was last set.
     */
    public void setRightFix(int newDimension){

        mBackgroundImage.setImageResource(rightBgRes);
        mTopImage.setImageResource(rightTopRes);
        // New params are built rather than edited, so gravity has to be set again; without it the
        // icon would sit at the top-left of the frame.
        LayoutParams topParams = new LayoutParams(newDimension, newDimension);
        topParams.gravity = Gravity.CENTER;
        mTopImage.setLayoutParams(topParams);
    }

    public void setWrongFix(int newDimension){

        mBackgroundImage.setImageResource(wrongBgRes);
        mTopImage.setImageResource(wrongTopRes);
        LayoutParams topParams = new LayoutParams(newDimension, newDimension);
        topParams.gravity = Gravity.CENTER;
        mTopImage.setLayoutParams(topParams);
    }

    public void setOrganicFix(int newDimension){

        mBackgroundImage.setImageResource(organicBgRes);
        mTopImage.setImageResource(organicRes);
        LayoutParams topParams = new LayoutParams(newDimension, newDimension);
        topParams.gravity = Gravity.CENTER;
        mTopImage.setLayoutParams(topParams);
    }

}
