/*
 * Draws a text view on a filled background whose corners are rounded and whose left or right side
 * can slant inward at the bottom. Attributes are read once at construction into the shape fields.
 * On every layout pass, onLayout turns radius, arc and the exclude flags into four corner
 * rectangles. onDraw then joins arcs through those rectangles into one path, fills it with
 * bgColor, and lets TextView draw the text on top. The static getCutPath builds a similar outline
 * for any given size, using full quarter-circle corners.
 */
package com.lorretra.xysdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;

public class CornerScaleTextView extends TextView {

    /**
     * When a flag is true, onLayout gives that corner a zero-sized rectangle, so its arc shrinks
     * to a point and the corner stays sharp.
     */
    private boolean excludeTopLeftRadius = false;
    private boolean excludeTopRightRadius = false;
    private boolean excludeBottomLeftRadius = false;
    private boolean excludeBottomRightRadius = false;

    /**
     * Bounding squares of side 2 * radius for the corner arcs. They are rebuilt on every onLayout,
     * and onDraw needs them to be set by a layout pass first.
     */
    RectF topLeftRect;
    RectF topRightRect;
    RectF bottomLeftRect;
    RectF bottomRightRect;

    Paint paint = new Paint();

    int bgColor;

    /**
     * Both values are pixel offsets used directly in RectF coordinates. arc is the horizontal
     * inset of one bottom corner, which makes that side slant.
     */
    float radius = 2.5f;
    float arc = 7f;
    boolean angleOnLeft = false;

    /**
     * This constructor skips initAttrs, so the fields keep their initializers and bgColor stays 0.
     */
    public CornerScaleTextView(Context context) {
        super(context);
    }

    public CornerScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CornerScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // The default colour is set before the loop so that a bg_color attribute can override it.
        bgColor = getContext().getResources().getColor(ResourceUtils.getColorId(getContext(), "xy_common_orange"));
        arc = 7f;
        radius = 2.5f;
        angleOnLeft = false;

        excludeTopLeftRadius = false;
        excludeTopRightRadius = false;
        excludeBottomLeftRadius = false;
        excludeBottomRightRadius = false;
        // Attributes are matched by name only. Unknown names are skipped, and if a name repeats,
        // the last value wins.
        for (int idx = 0; idx < attrs.getAttributeCount(); ++idx) {
            String name = attrs.getAttributeName(idx);
            String attr_value = attrs.getAttributeValue(idx);
            // Because the try sits inside the loop, a failure on one attribute prints a stack
            // trace and leaves that field at its prior value, while the remaining attributes are
            // still applied.
            try {
                switch (name) {
                    case "bg_color": {
                        bgColor = ResourceUtils.getColorByValue(context, attr_value);
                        break;
                    }
                    case "arc": {
                        arc = ResourceUtils.getDimenByValue(context, attr_value);
                        break;
                    }
                    case "radius": {
                        radius = ResourceUtils.getDimenByValue(context, attr_value);
                        break;
                    }
                    case "angle_on_left": {
                        // parseBoolean returns true only for "true" in any letter case. Any other
                        // value, including null, gives false.
                        angleOnLeft = Boolean.parseBoolean(attr_value);
                        break;
                    }
                    case "excludeTopLeftRadius": {
                        excludeTopLeftRadius = Boolean.parseBoolean(attr_value);
                        break;
                    }
                    case "excludeTopRightRadius": {
                        excludeTopRightRadius = Boolean.parseBoolean(attr_value);
                        break;
                    }
                    case "excludeBottomLeftRadius": {

                        excludeBottomLeftRadius = Boolean.parseBoolean(attr_value);
                        break;
                    }
                    case "excludeBottomRightRadius": {

                        excludeBottomRightRadius = Boolean.parseBoolean(attr_value);
                        break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制路径
        Path path = new Path();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);

        // With forceMoveTo false, each arcTo first draws a straight line from the current point to
        // the arc start, so four arcs plus connecting lines make the outline. Each sweep covers
        // only the middle 45 degrees of its corner's quarter: 203–248 within 180–270, 293–338, 383
        // (that is 23)–68, and 113–158.
        path.arcTo(topLeftRect, 203, 45, false);
        path.arcTo(topRightRect, 293, 45, false);
        path.arcTo(bottomRightRect, 180f + 180f + 23f, 45, false);
        path.arcTo(bottomLeftRect, 180f - 45 - 22f, 45, false);

        // The default Paint style is fill, which closes the open path implicitly. The fill is
        // drawn before super.onDraw, so the text lands on top.
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the bottom edge is shifted by "arc" on the side opposite to the angle
        if (!angleOnLeft) {
            // Example: width 100, radius 2.5, arc 7 gives topRight (95,0,100,5) and bottomRight
            // (88,h-5,93,h), so the right side leans in 7 px toward the bottom.
            topLeftRect = new RectF(0, 0, excludeTopLeftRadius ? 0f : radius * 2, excludeTopLeftRadius ? 0f : radius * 2);
            bottomLeftRect = new RectF(0, getHeight() - (excludeBottomLeftRadius ? 0f : radius * 2), excludeBottomLeftRadius ? 0f : radius * 2, getHeight());
            topRightRect = new RectF(getWidth() - (excludeTopRightRadius ? 0f : radius * 2), 0, getWidth(), excludeTopRightRadius ? 0f : radius * 2);
            bottomRightRect = new RectF(getWidth() - (excludeBottomRightRadius ? 0f
                    : radius * 2) - arc, getHeight() - (excludeBottomRightRadius ? 0f : radius * 2), getWidth() - arc, getHeight());
        } else {
            topLeftRect = new RectF(0, 0, excludeTopLeftRadius ? 0f : radius * 2, excludeTopLeftRadius ? 0f : radius * 2);
            // In this branch the bottom-left rectangle moves right by arc, so the left side slants
            // and the right side stays vertical.
            bottomLeftRect = new RectF(0f + arc, getHeight() - (excludeBottomLeftRadius ? 0f : radius * 2), arc + (excludeBottomLeftRadius ? 0f : radius * 2), getHeight());
            topRightRect = new RectF(getWidth() - (excludeTopRightRadius ? 0f : radius * 2), 0, getWidth(), excludeTopRightRadius ? 0f : radius * 2);
            bottomRightRect = new RectF(getWidth() - (excludeBottomRightRadius ? 0f
                    : radius * 2), getHeight() - (excludeBottomRightRadius ? 0f : radius * 2), getWidth(), getHeight());
        }
    }

    /**
     * Only the colour changes and the geometry does not, so a redraw is enough without a layout
     * pass.
     */
    public void setBg(int bg) {
        this.bgColor = bg;
        invalidate();
    }

    public void setExcludeRadius(boolean excludeTopLeftRadius, boolean excludeTopRightRadius, boolean excludeBottomLeftRadius, boolean excludeBottomRightRadius) {
        this.excludeTopLeftRadius = excludeTopLeftRadius;
        this.excludeTopRightRadius = excludeTopRightRadius;
        this.excludeBottomLeftRadius = excludeBottomLeftRadius;
        this.excludeBottomRightRadius = excludeBottomRightRadius;
        requestLayout(); // 四角区域在 onLayout 中重算
        invalidate();
    }

    /**
     * Uses no instance fields. Each corner is a full 90-degree arc, and the bottom-right corner is
     * inset by cutSize. Example: width 100, height 40, radius 4, cutSize 10 gives rightArcRect
     * (82,32,90,40). The path is left unclosed, and filling it closes it.
     */
    public static Path getCutPath(int width, int height, float radius, float cutSize) {
        RectF topLeftArcRect = new RectF(0, 0, radius * 2, radius * 2);
        RectF bottomLeftArcRect = new RectF(0, height - radius * 2, radius * 2, height);
        RectF topRightArcRect = new RectF(width - radius * 2, 0, width, radius * 2);
        RectF rightArcRect = new RectF(width - radius * 2 - cutSize, height - radius * 2, width - cutSize, height);

        Path path = new Path();
        path.arcTo(topLeftArcRect, 180, 90, false);
        path.arcTo(topRightArcRect, 270, 90, false);
        // A start of 360 equals 0, so this sweeps the bottom-right quarter from the right edge
        // down to the bottom.
        path.arcTo(rightArcRect, 360, 90, false);
        path.arcTo(bottomLeftArcRect, 90, 90, false);
        return path;
    }


}
