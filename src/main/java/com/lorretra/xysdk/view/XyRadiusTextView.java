/*
 * Gives a TextView a background built in code: a GradientDrawable with its own radius on each
 * corner, filled either with one colour or with a left-to-right blend of two colours. init reads
 * colours and radii from raw XML attribute names through ResourceUtils and then builds the
 * drawable. Every setter updates one field and rebuilds the whole drawable, so the fields always
 * describe the current background.
 */
package com.lorretra.xysdk.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;

public class XyRadiusTextView extends TextView {
    private float cornerRadiusTopLeft;
    private float cornerRadiusTopRight;
    private float cornerRadiusBottomLeft;
    private float cornerRadiusBottomRight;
    private int backgroundColor;
    private int startColor;
    private int endColor;

    public XyRadiusTextView(Context context) {
        super(context);
        init(context, null);
    }

    public XyRadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XyRadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Fields are reset only when attributes are given; without attributes they keep their zero
     * defaults, and the background is built in both cases.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            cornerRadiusTopLeft = 0;
            cornerRadiusTopRight = 0;
            cornerRadiusBottomLeft = 0;
            cornerRadiusBottomRight = 0;
            backgroundColor = 0;
            startColor = 0;
            endColor = 0;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String key = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                try {
                    switch (key) {
                        case "endColor":
                            endColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "startColor":
                            startColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "backgroundColor":
                            backgroundColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "cornerRadiusTopLeft":
                            cornerRadiusTopLeft = ResourceUtils.getDimenByValue(context, value);
                            break;
                        case "cornerRadiusTopRight":
                            cornerRadiusTopRight = ResourceUtils.getDimenByValue(context, value);
                            break;
                        case "cornerRadiusBottomLeft":
                            cornerRadiusBottomLeft = ResourceUtils.getDimenByValue(context, value);
                            break;
                        case "cornerRadiusBottomRight":
                            cornerRadiusBottomRight = ResourceUtils.getDimenByValue(context, value);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // Zero stands for unset, so the gradient is used only when both ends are non-zero. For
        // example, startColor 0xFFFF0000 with endColor 0 falls back to backgroundColor, and a
        // backgroundColor of 0 gives a transparent fill.
        if (startColor != 0 && endColor != 0) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        } else {
            drawable.setColor(backgroundColor);
        }
        // setCornerRadii takes an x and a y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left, so each value is written twice to get circular
        // corners.
        float[] radius = new float[8];
        radius[0] = cornerRadiusTopLeft;
        radius[1] = cornerRadiusTopLeft;
        radius[2] = cornerRadiusTopRight;
        radius[3] = cornerRadiusTopRight;
        radius[4] = cornerRadiusBottomRight;
        radius[5] = cornerRadiusBottomRight;
        radius[6] = cornerRadiusBottomLeft;
        radius[7] = cornerRadiusBottomLeft;
        drawable.setCornerRadii(radius);
        // A new drawable replaces the old one each time, so earlier changes carry over only
        // through the fields.
        setBackground(drawable);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    /**
     * Each corner setter takes a radius in pixels and rebuilds the background at once, so the
     * change shows without any other call.
     */
    public void setCornerRadiusBottomLeft(float value) {
        cornerRadiusBottomLeft = value;
        updateBackground();
    }

    public void setCornerRadiusBottomRight(float value) {
        cornerRadiusBottomRight = value;
        updateBackground();
    }

    public void setCornerRadiusTopLeft(float value) {
        cornerRadiusTopLeft = value;
        updateBackground();
    }

    public void setCornerRadiusTopRight(float value) {
        cornerRadiusTopRight = value;
        updateBackground();
    }
}
