/*
 * Draws a filled background shape behind its children: a rectangle with rounded corners, where one
 * corner arc is shifted inward by arc to give a slanted side. The shape settings come from XML
 * attributes in initAttrs or from the setters. onLayout turns these settings into four corner
 * rectangles, and onDraw joins their arcs into one filled path, mirrored horizontally when
 * reverseView is set. getCutPath builds the same right-slanted shape as a static helper for any
 * size, with no corners excluded.
 */
package com.lorretra.xysdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorretra.xysdk.tools.ResourceUtils;

public class CornerScaleRelativeLayout extends RelativeLayout {
    RectF topLeftRect; // 左上角圆
    RectF bottomLeftRect; // 左下角圆
    RectF topRightRect; // 右上角圆
    RectF bottomRightRect; // 右下角圆

    private boolean excludeTopLeftRadius = false;
    private boolean excludeTopRightRadius = false;
    private boolean excludeBottomLeftRadius = false;
    private boolean excludeBottomRightRadius = false;



    Paint paint = new Paint(); // 画笔
    /**
     * Defaults in pixels, used when no attribute overrides them; initAttrs sets the same values
     * again.
     */
    float radius = 2.5f;
    float arc = 7f;
    int bgColor; // 背景色
    boolean reverseView = false; // 水平翻转
    boolean angleOnLeft = false; // 是否左整齐，否则右整齐

    public CornerScaleRelativeLayout(Context context) {
        super(context);
        setWillNotDraw(false); // 允许ViewGroup重写onDraw()
    }

    public CornerScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        setWillNotDraw(false);
    }

    public CornerScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setWillNotDraw(false);
    }

    /**
     *
     * @param w 控件宽度
     * @param h 控件高度
     * @param r 四个角的半径(孔半径)
     * @param arc 右下角倾斜距离
     */
    public static Path getCutPath(int w, int h, float r, float arc){
        // Example: w=100, h=40, r=2.5, arc=7 puts bottomRight at (88,35)-(93,40). The right edge
        // therefore runs from x=100 at the top to x=93 at the bottom.
        RectF topLeft = new RectF(0, 0, r * 2, r * 2); // 左上角圆
        RectF bottomLeft = new RectF(0, h - 2 * r, 2 * r, h); // 左下角圆
        RectF topRight = new RectF(w - 2 * r, 0, w, 2 * r); // 右上角圆
        RectF bottomRight = new RectF(w - 2*r-arc, h - 2*r, w-arc, h); // 右下角圆

        Path path = new Path();
        // With forceMoveTo false, each arcTo first draws a straight line from the previous arc's
        // end. The four calls go clockwise from the top-left and form the outline, which closes
        // implicitly when filled.
        path.arcTo(topLeft, 180, 90, false);
        path.arcTo(topRight, 270, 90, false);
        path.arcTo(bottomRight, 360, 90, false);
        path.arcTo(bottomLeft, 90, 90, false);

        return path;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        bgColor = getContext().getResources().getColor(ResourceUtils.getColorId(getContext(), "xy_common_orange"));
        arc = 7f;
        radius = 2.5f;
        angleOnLeft = false;
        excludeTopLeftRadius = false;
        excludeTopRightRadius = false;
        excludeBottomLeftRadius = false;
        excludeBottomRightRadius = false;
        reverseView = false;

        // Attributes are matched by local name without a namespace, so any attribute with one of
        // these names is picked up.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            try{
                int index = -1;
                switch (attrName) {
                    case "bg_color": index = 0; break;
                    case "reverseView": index = 1; break;
                    case "arc": index = 2; break;
                    case "radius": index = 3; break;
                    case "angle_on_left": index = 4; break;
                    case "excludeTopLeftRadius": index = 5; break;
                    case "excludeTopRightRadius": index = 6; break;
                    case "excludeBottomLeftRadius": index = 7; break;
                    case "excludeBottomRightRadius": index = 8; break;
                }

                // An unknown name leaves index at -1, so the attribute is ignored. A value that
                // throws is caught per attribute and leaves that field at its default.
                switch (index) {
                    case 0: bgColor = ResourceUtils.getColorByValue(context, attrValue);break;
                    case 1: reverseView = Boolean.parseBoolean(attrValue);break;
                    case 2: arc = ResourceUtils.getDimenByValue(context, attrValue);break;
                    case 3: radius = ResourceUtils.getDimenByValue(context, attrValue);break;
                    case 4: angleOnLeft = Boolean.parseBoolean(attrValue);break;
                    case 5: excludeTopLeftRadius = Boolean.parseBoolean(attrValue);break;
                    case 6: excludeTopRightRadius = Boolean.parseBoolean(attrValue);break;
                    case 7: excludeBottomLeftRadius = Boolean.parseBoolean(attrValue);break;
                    case 8: excludeBottomRightRadius = Boolean.parseBoolean(attrValue);break;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Relies on the corner rectangles built in onLayout. An excluded corner has a zero-size
        // rectangle, so its arc collapses to a point and the corner is square.
        Path path = new Path();
        paint.setAntiAlias(true);  //消除锯齿
        paint.setColor(bgColor);// 颜色
        path.arcTo(topLeftRect, 180, 90, false);
        path.arcTo(topRightRect, 270, 90, false);
        path.arcTo(bottomRightRect, 360, 90, false);
        path.arcTo(bottomLeftRect, 90, 90, false);
        // The path is drawn into an offscreen bitmap, then copied through a (-1,1) scale matrix,
        // which flips it horizontally. This moves the slanted side to the other edge.
        if(reverseView){
            Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            c.drawPath(path, paint);
            c.scale(-1, 1, bm.getWidth()/2, bm.getHeight()/2);
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            canvas.drawBitmap(Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),matrix,true), 0, 0, paint);
        }else{
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // angleOnLeft shifts the top-left corner right by arc, slanting the left edge. Example
        // with arc=7 and radius=2.5: topLeftRect becomes (7,0)-(12,5).
        if (angleOnLeft){
            topLeftRect = new RectF(arc, 0,arc+(excludeTopLeftRadius?0.0f:radius*2),(excludeTopLeftRadius?0.0f:radius*2));
            bottomLeftRect = new RectF(0, getHeight()-(excludeBottomLeftRadius?0.0f:radius*2),(excludeBottomLeftRadius?0.0f:radius*2),getHeight());
            topRightRect = new RectF(getWidth()-(excludeTopRightRadius?0.0f:radius*2),0,getWidth(),(excludeTopRightRadius?0.0f:radius*2));
            bottomRightRect = new RectF(getWidth()-(excludeBottomRightRadius?0.0f:radius*2),getHeight()-(excludeBottomRightRadius?0.0f:radius*2),getWidth(),getHeight());
        }else{
            topLeftRect = new RectF(0, 0,(excludeTopLeftRadius?0.0f:radius*2),(excludeTopLeftRadius?0.0f:radius*2));
            bottomLeftRect = new RectF(0, getHeight()-(excludeBottomLeftRadius?0.0f:radius*2),(excludeBottomLeftRadius?0.0f:radius*2),getHeight());
            topRightRect = new RectF(getWidth()-(excludeTopRightRadius?0.0f:radius*2),0,getWidth(),(excludeTopRightRadius?0.0f:radius*2));
            // The default layout shifts the bottom-right corner left by arc. With width 100,
            // height 40, radius 2.5 and arc 7 it becomes (88,35)-(93,40).
            bottomRightRect = new RectF(getWidth()-(excludeBottomRightRadius?0.0f:radius*2)-arc,
                                      getHeight()-(excludeBottomRightRadius?0.0f:radius*2),getWidth()-arc,getHeight());
        }

    }

    public void setBg(int color) {
        bgColor = color;
        invalidate();
    }

    public void setExcludeRadius(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight){
        excludeTopLeftRadius = topLeft;
        excludeTopRightRadius = topRight;
        excludeBottomLeftRadius = bottomLeft;
        excludeBottomRightRadius = bottomRight;
        requestLayout(); // 四角区域在 onLayout 中重算
        invalidate();
    }

    public void setReverseView(boolean reverse){
        // Only stores the flag; the mirror is applied on the next onDraw.
        reverseView = reverse;
    }

}
