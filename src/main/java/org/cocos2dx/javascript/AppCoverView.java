/*
 * Draws a plain view that fills whatever space its parent offers, with the splash background set
 * only by the single-argument constructor.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selratra.dgaple.R;

public class AppCoverView extends View {

    public AppCoverView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.splash_bg);
    }

    /**
     * The XML-inflation path leaves the splash background unset.
     */
    public AppCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);//将测量到的高度传入父类方法中

    }
}
