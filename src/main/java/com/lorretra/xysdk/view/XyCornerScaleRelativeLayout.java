/*
 * Draws a filled background shape behind a RelativeLayout's children: a rectangle with rounded
 * corners where one side is slanted because one corner is shifted inward by arc pixels. initAttrs
 * reads the radius, arc, colour, slant side, per-corner exclusions and mirroring from raw XML
 * attribute names. onLayout turns these settings into four corner rectangles, and onDraw joins
 * quarter arcs of those rectangles into one path and fills it, optionally through a horizontally
 * mirrored bitmap. onDraw needs onLayout to have run first, since the rectangles start as null.
 * getCutPath rebuilds the default slanted shape for any size without an instance.
 */
package com.lorretra.xysdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorretra.xysdk.tools.ResourceUtils;

public class XyCornerScaleRelativeLayout extends RelativeLayout {
    private boolean excludeTopLeftRadius = false;
    private boolean excludeTopRightRadius = false;
    private boolean excludeBottomLeftRadius = false;
    private boolean excludeBottomRightRadius = false;

    Paint paint = new Paint();
    int bgColor;
    /**
     * Corner radius in pixels; each corner arc is drawn inside a square of side radius * 2, so 2.5
     * gives 5-pixel squares.
     */
    float radius = 2.5f;
    /**
     * Horizontal pixel offset of the slanted corner: that corner's square moves arc pixels toward
     * the centre, which tilts the side between it and its neighbour.
     */
    float arc = 7f;
    /**
     * When true, onDraw renders the shape into a bitmap and draws its left-right mirror image
     * instead.
     */
    boolean reverseView = false;
    /**
     * 切角位置
     * false 表示右下角切角
     * true 表示左上角切角
     */
    boolean angleOnLeft = false;
    // 四个角的圆弧区域
    RectF topLeftRect;
    RectF topRightRect;
    RectF bottomRightRect;
    RectF bottomLeftRect;

    public XyCornerScaleRelativeLayout(Context context) {
        super(context);
        initAttrs(context, null);
        // ViewGroups skip onDraw by default; clearing this flag lets the background path be drawn.
        setWillNotDraw(false);
    }

    public XyCornerScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        setWillNotDraw(false);
    }

    public XyCornerScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setWillNotDraw(false);
    }


    /**
     * Resets every setting to its default and then overrides it from matching attribute names.
     * Unknown names are ignored, and a value that fails to parse leaves only that one setting at
     * its default.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        bgColor = context.getResources().getColor(ResourceUtils.getColorId(context, "xy_common_orange"));
        arc = 7f;
        radius = 2.5f;
        angleOnLeft = false;

        excludeTopLeftRadius = false;
        excludeTopRightRadius = false;
        excludeBottomLeftRadius = false;
        excludeBottomRightRadius = false;
        reverseView = false;

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String key = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                try {
                    switch (key) {
                        case "bg_color":
                            // Only values beginning with '#' or '@' are handled, and any other
                            // bg_color text keeps the default colour; '@' values have the prefix
                            // stripped before going to ResourceUtils.getColorId.
                            if (value.startsWith("#")) {
                                bgColor = Color.parseColor(value);
                            } else if (value.startsWith("@")) {
                                bgColor = ResourceUtils.getColorId(context, value.substring(1));
                            }
                            break;
                        case "arc":
                            // Values ending in dp or px go through ResourceUtils.parseDimension,
                            // while a bare number such as "7" is used directly as pixels.
                            if (value.endsWith("dp") || value.endsWith("px")) {
                                arc = ResourceUtils.parseDimension(context, value);
                            } else {
                                arc = Float.parseFloat(value);
                            }
                            break;

                        case "radius":
                            if (value.endsWith("dp") || value.endsWith("px")) {
                                radius = ResourceUtils.parseDimension(context, value);
                            } else {
                                radius = Float.parseFloat(value);
                            }
                            break;
                        case "angle_on_left":
                            angleOnLeft = Boolean.parseBoolean(value);
                            break;
                        case "excludeTopLeftRadius":
                            excludeTopLeftRadius = Boolean.parseBoolean(value);
                            break;
                        case "excludeTopRightRadius":
                            excludeTopRightRadius = Boolean.parseBoolean(value);
                            break;
                        case "excludeBottomLeftRadius":
                            excludeBottomLeftRadius = Boolean.parseBoolean(value);
                            break;
                        case "excludeBottomRightRadius":
                            excludeBottomRightRadius = Boolean.parseBoolean(value);
                            break;
                        case "reverseView":
                            reverseView = Boolean.parseBoolean(value);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each arcTo sweeps 90 degrees and, with forceMoveTo false, is joined to the previous arc
        // by a straight line, which gives the four sides. Filling closes the last side from the
        // bottom-left arc back to the top-left one.
        Path path = new Path();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        path.arcTo(topLeftRect, 180, 90, false);
        path.arcTo(topRightRect, 270, 90, false);
        path.arcTo(bottomRightRect, 360, 90, false);
        path.arcTo(bottomLeftRect, 90, 90, false);
        if (reverseView) {
            // The path is rendered into an offscreen bitmap the size of the view, then copied
            // through a matrix with x scale -1, so the slanted side appears on the opposite edge.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawPath(path, paint);
            bitmapCanvas.scale(-1f, 1f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            Matrix matrix = new Matrix();
            matrix.postScale(-1f, 1f);   //镜像水平翻转
            Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            canvas.drawBitmap(mirrored, 0, 0, paint);
        } else {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The rectangles are rebuilt on every layout pass from the final getWidth and getHeight,
        // whether or not the bounds changed.
        super.onLayout(changed, l, t, r, b);
        // With angleOnLeft, the top-left square is moved right by arc, so the left edge runs from
        // (arc, radius) down to (0, height - radius).
        if (angleOnLeft) {
            topLeftRect = new RectF(arc, 0,
                    arc + (excludeTopLeftRadius ? 0 : radius * 2),
                    (excludeTopLeftRadius ? 0 : radius * 2));
            bottomLeftRect = new RectF(0, getHeight() - (excludeBottomLeftRadius ? 0 : radius * 2),
                    (excludeBottomLeftRadius ? 0 : radius * 2),
                    getHeight());
            topRightRect = new RectF(getWidth() - (excludeTopRightRadius ? 0 : radius * 2), 0,
                    getWidth(),
                    (excludeTopRightRadius ? 0 : radius * 2));
            bottomRightRect = new RectF(getWidth() - (excludeBottomRightRadius ? 0 : radius * 2),
                    getHeight() - (excludeBottomRightRadius ? 0 : radius * 2),
                    getWidth(),
                    getHeight());
        } else {
            // An excluded corner gets a zero-size rectangle at the corner point, so its arc
            // collapses to that point and the corner stays square.
            topLeftRect = new RectF(0, 0, (excludeTopLeftRadius ? 0 : radius * 2), (excludeTopLeftRadius ? 0 : radius * 2));
            bottomLeftRect = new RectF(0, getHeight() - (excludeBottomLeftRadius ? 0 : radius * 2),
                    (excludeBottomLeftRadius ? 0 : radius * 2),
                    getHeight());
            topRightRect = new RectF(getWidth() - (excludeTopRightRadius ? 0 : radius * 2), 0,
                    getWidth(),
                    (excludeTopRightRadius ? 0 : radius * 2));
            // By default the bottom-right square is moved left by arc. For width 100, height 40,
            // radius 2.5 and arc 7 it spans (88,35)-(93,40), so the right edge runs from (100,2.5)
            // to (93,37.5).
            bottomRightRect = new RectF(getWidth() - (excludeBottomRightRadius ? 0 : radius * 2) - arc,
                    getHeight() - (excludeBottomRightRadius ? 0 : radius * 2),
                    getWidth() - arc,
                    getHeight());
        }
    }

    /**
     * Takes a resolved colour value, not a resource id, and only redraws, since the shape is
     * unchanged.
     */
    public void setBg(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setExcludeRadius(boolean excludeTopLeftRadius, boolean excludeTopRightRadius,
                                 boolean excludeBottomLeftRadius, boolean excludeBottomRightRadius) {
        this.excludeTopLeftRadius = excludeTopLeftRadius;
        this.excludeTopRightRadius = excludeTopRightRadius;
        this.excludeBottomLeftRadius = excludeBottomLeftRadius;
        this.excludeBottomRightRadius = excludeBottomRightRadius;
        requestLayout(); // 四角区域在 onLayout 中重算
        invalidate();
    }

    /**
     * Only stores the flag; the mirrored rendering appears the next time onDraw runs.
     */
    public void setReverseView(boolean reverseView) {
        this.reverseView = reverseView;
    }

    /**
     * 切角
     */
    public static Path getCutPath(int w, int h, float radius, float arc) {
        // Uses the same geometry as onLayout's default branch with no excluded corners: rounded
        // corners of the given radius on a w by h pixel area, with the bottom-right corner shifted
        // left by arc.
        RectF topLeft = new RectF(0, 0, radius * 2, radius * 2);
        RectF bottomLeft = new RectF(0, h - radius * 2, radius * 2, h);
        RectF topRight = new RectF(w - radius * 2, 0, w, radius * 2);
        RectF bottomRight = new RectF(w - radius * 2 - arc, h - radius * 2, w - arc, h);

        Path path = new Path();
        path.arcTo(topLeft, 180, 90, false);
        path.arcTo(topRight, 270, 90, false);
        path.arcTo(bottomRight, 360, 90, false);
        path.arcTo(bottomLeft, 90, 90, false);
        return path;
    }
}
