/*
 * Circle image view whose measured size keeps a 16:9 ratio based on whichever measure-spec size is
 * non-zero, falling back to the superclass measurement if that throws.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pridabex.utils.AppLogger;

public class YouTubeImageView extends CircleImageView
{
    public YouTubeImageView(Context context)
    {
        super(context);
    }

    public YouTubeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public YouTubeImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try {
            // Spec modes are ignored and width wins when non-zero: width 320 gives height 180,
            // width 0 with height 90 gives width 160, and both 0 give 0 by 0.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // set width and height of the view
            if(height == 0 && width == 0)
                setMeasuredDimension(width, height);
            else if(width == 0)
                setMeasuredDimension((16 * height) / 9,height);
            else
                setMeasuredDimension(width, (9 * width) / 16);
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            AppLogger.e(e);
        }

    }
}
