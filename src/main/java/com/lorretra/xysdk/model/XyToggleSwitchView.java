/*
 * Draws a pill-shaped on/off switch: the track colour shows the checked state, and a round thumb
 * slides between the two rounded ends. The constructors call init, which reads XML attributes and
 * places the thumb at rest. Every state change goes through the private setChecked, reached from
 * the public setters and from performClick via toggle. setChecked either animates thumbPosition or
 * jumps it, then notifies the listener if broadcasting is on. onDraw reads thumbPosition on each
 * frame, so the animator only has to invalidate, and detaching cancels any running animation.
 */
package com.lorretra.xysdk.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorretra.xysdk.tools.ResourceUtils;

public class XyToggleSwitchView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private int checkedColor = Color.parseColor("#00C8B5");
    private int uncheckedColor = Color.parseColor("#E8EEF4");
    private int thumbColor = Color.WHITE;
    private boolean checked = false;
    private float thumbPadding;
    /**
     * Fraction of thumb travel from 0 (left end, unchecked) to 1 (right end, checked); it takes
     * values in between only while animating.
     */
    private float thumbPosition = 0f;
    private OnCheckedChangeListener listener;
    private ValueAnimator animator;
    /**
     * When false, the state and drawing still change but the listener is not called, so code can
     * set the state without a callback.
     */
    private boolean broadcastChange = true;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XyToggleSwitchView switchView, boolean isChecked);
    }

    public XyToggleSwitchView(Context context) {
        super(context);
        init(context, null);
    }

    public XyToggleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XyToggleSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Starts from the current thumbPosition rather than 0 or 1, so reversing mid-animation
     * continues from where the thumb is; the old animator is cancelled first so two animators
     * never both write thumbPosition.
     */
    private void animateThumb(float target) {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(thumbPosition, target);
        animator.setDuration(180);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object animatedValue = animation.getAnimatedValue();
                // The value is only applied when it is a Float, so any other animated value is
                // ignored.
                if (animatedValue instanceof Float) {
                    thumbPosition = (Float) animatedValue;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel, e.g. 2dp at density 2.75 gives 5.5 +
     * 0.5 = 6.
     */
    private static int dp2px(Context context, int dpValue) {
        return (int) (context.getResources().getDisplayMetrics().density * dpValue + 0.5f);
    }

    private void init(Context context, AttributeSet attrs) {
        thumbPadding = dp2px(context, 2);

        if (attrs != null) {
            // Attributes are matched by their name string, not through a styleable array; names
            // that match no case are ignored.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                // A value that fails to parse is printed and that attribute keeps its default,
                // while the loop goes on to the next attribute.
                try {
                    switch (name) {
                        case "xyToggleChecked":
                            // Boolean.parseBoolean gives true only for "true" in any letter case;
                            // any other text leaves the switch unchecked.
                            this.checked = Boolean.parseBoolean(value);
                            break;
                        case "xyToggleCheckedColor":
                            this.checkedColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "xyToggleUncheckedColor":
                            this.uncheckedColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "xyToggleThumbColor":
                            this.thumbColor = ResourceUtils.getColorByValue(context, value);
                            break;
                        case "xyTogglePadding":
                            this.thumbPadding = ResourceUtils.getDimenByValue(context, value);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        thumbPaint.setColor(thumbColor);
        setClickable(true);
        // Sets the position directly with no animation or listener call, so the XML state is shown
        // at rest on first draw.
        thumbPosition = checked ? 1f : 0f;
    }

    /**
     * Setting the current value returns early, so it starts no animation and makes no listener
     * call; otherwise the listener fires right away, not when the animation ends.
     */
    private void setChecked(boolean newChecked, boolean withAnimation) {
        if (checked == newChecked) {
            return;
        }
        checked = newChecked;
        float target = checked ? 1f : 0f;
        if (withAnimation) {
            animateThumb(target);
        } else {
            // Without cancelling, a running animator would keep overwriting thumbPosition after
            // this jump.
            cancelAnimator();
            thumbPosition = target;
            invalidate();
        }
        if (broadcastChange && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further updates so the animator no longer invalidates a view that has left the
        // window.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Half the height makes the track ends fully round and is also the thumb centre's y and
        // its inset from each end.
        float radius = height / 2f;

        // The track colour switches at once on a state change, while the thumb may still be
        // sliding.
        trackPaint.setColor(checked ? checkedColor : uncheckedColor);
        trackRect.set(0, 0, width, height);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // When the padding reaches half the height, the thumb would have no size, so only the
        // track is drawn.
        float thumbRadius = radius - thumbPadding;
        if (thumbRadius <= 0) {
            return;
        }

        // Example: width 50, height 30 gives radius 15 and travel 20, so the thumb centre moves
        // from x 15 to x 35.
        float travel = width - radius - radius;
        float startX = radius + thumbPosition * travel;
        thumbPaint.setColor(thumbColor);
        canvas.drawCircle(startX, radius, thumbRadius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 50x30dp default; resolveSize uses the spec size when it is EXACTLY, and min(default,
        // limit) when it is AT_MOST.
        int defaultWidth = dp2px(getContext(), 50);
        int defaultHeight = dp2px(getContext(), 30);
        int width = View.resolveSize(defaultWidth, widthMeasureSpec);
        int height = View.resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any click listener and sends the accessibility event; the switch
        // then toggles with animation and reports the click as handled.
        super.performClick();
        toggle();
        return true;
    }

    public void setBroadcastChange(boolean broadcastChange) {
        this.broadcastChange = broadcastChange;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    public void setCheckedColor(int color) {
        this.checkedColor = color;
        invalidate();
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked, false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    /**
     * Takes pixels, unlike the 2dp default set in init.
     */
    public void setThumbPadding(float paddingPx) {
        this.thumbPadding = paddingPx;
        invalidate();
    }

    public void setUncheckedColor(int color) {
        this.uncheckedColor = color;
        invalidate();
    }

    public void toggle() {
        setChecked(!checked, true);
    }
}
