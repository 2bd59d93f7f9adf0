// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): a view that shows one line of text
// and, when the text changes after the view is laid out, rolls each character column from the old
// character to the new one, like a counter, in the order its CharOrderStrategy gives. It reads its
// XML attributes with the committed R (styleable RollingTextView, attr duration).
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.NormalStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

public class RollingTextView extends View {

    private static final long DEFAULT_DURATION = 750;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<Collection<Character>> charPool = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final List<List<Character>> columns = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private CharOrderStrategy charStrategy = new NormalStrategy(Direction.SCROLL_DOWN);
    private CharSequence text = "";
    private float progress = 1f;
    private int gravity = Gravity.TOP | Gravity.START;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        int textStyle = Typeface.NORMAL;
        float shadowRadius = 0f;
        float shadowDx = 0f;
        float shadowDy = 0f;
        int shadowColor = 0;
        long duration = DEFAULT_DURATION;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView, defStyleAttr, 0);
        // The text appearance gives the defaults; attributes set on the view itself win.
        int appearance = a.getResourceId(R.styleable.RollingTextView_android_textAppearance, 0);
        TypedArray[] arrays = appearance != 0
                ? new TypedArray[]{context.obtainStyledAttributes(appearance, R.styleable.RollingTextView), a}
                : new TypedArray[]{a};
        for (TypedArray t : arrays) {
            textSize = t.getDimension(R.styleable.RollingTextView_android_textSize, textSize);
            ColorStateList colors = t.getColorStateList(R.styleable.RollingTextView_android_textColor);
            if (colors != null) {
                textColor = colors.getDefaultColor();
            }
            textStyle = t.getInt(R.styleable.RollingTextView_android_textStyle, textStyle);
            shadowColor = t.getColor(R.styleable.RollingTextView_android_shadowColor, shadowColor);
            shadowDx = t.getFloat(R.styleable.RollingTextView_android_shadowDx, shadowDx);
            shadowDy = t.getFloat(R.styleable.RollingTextView_android_shadowDy, shadowDy);
            shadowRadius = t.getFloat(R.styleable.RollingTextView_android_shadowRadius, shadowRadius);
        }
        gravity = a.getInt(R.styleable.RollingTextView_android_gravity, gravity);
        CharSequence initialText = a.getText(R.styleable.RollingTextView_android_text);
        duration = a.getInt(R.styleable.RollingTextView_duration, (int) duration);
        if (arrays.length > 1) {
            arrays[0].recycle();
        }
        a.recycle();

        // Size, color, style and shadow are read only from XML in this stub, while the library
        // also lets code change them later through its textSize, textColor and typeface
        // properties.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.defaultFromStyle(textStyle));
        if (shadowColor != 0 && shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (initialText != null) {
            setText(initialText);
        }
    }

    /** Shows the text; once the view has been laid out, the change rolls. */
    public void setText(CharSequence newText) {
        CharSequence target = newText == null ? "" : newText;
        // This stub decides here whether to roll, while the library's setText also takes an
        // animate argument that lets the caller choose.
        boolean animate = isLaidOut() && animator.getDuration() > 0 && !target.toString().equals(text.toString());
        CharSequence source = text;
        animator.cancel();
        text = target;
        columns.clear();
        directions.clear();
        int length = Math.max(source.length(), target.length());
        String paddedSource = pad(source, length);
        String paddedTarget = pad(target, length);
        for (int i = 0; i < length; i++) {
            if (animate) {
                Pair<List<Character>, Direction> order =
                        charStrategy.findCharOrder(paddedSource, paddedTarget, i, charPool);
                List<Character> chars = new ArrayList<>(order.getFirst());
                if (chars.isEmpty()) {
                    chars.add(paddedTarget.charAt(i));
                }
                columns.add(chars);
                directions.add(order.getSecond());
            } else {
                columns.add(Collections.singletonList(paddedTarget.charAt(i)));
                directions.add(Direction.SCROLL_DOWN);
            }
        }
        requestLayout();
        if (animate) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    private static String pad(CharSequence text, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = text.length(); i < length; i++) {
            builder.append(CharOrderStrategy.EMPTY);
        }
        return builder.append(text).toString();
    }

    /** Adds an order of characters, e.g. "0123456789", that columns may roll through. */
    public void addCharOrder(CharSequence order) {
        LinkedHashSet<Character> chars = new LinkedHashSet<>();
        chars.add(CharOrderStrategy.EMPTY);
        for (int i = 0; i < order.length(); i++) {
            chars.add(order.charAt(i));
        }
        charPool.add(chars);
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(CharOrderStrategy charStrategy) {
        this.charStrategy = charStrategy;
    }

    /** Length of a roll in milliseconds. */
    public long getAnimationDuration() {
        return animator.getDuration();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    private float charWidth(char c) {
        return c == CharOrderStrategy.EMPTY ? 0f : paint.measureText(String.valueOf(c));
    }

    /** Width the columns take at the current point of the roll. */
    private float currentWidth() {
        float width = 0f;
        for (List<Character> column : columns) {
            float pos = progress * (column.size() - 1);
            int i = (int) pos;
            int next = Math.min(i + 1, column.size() - 1);
            float frac = pos - i;
            width += charWidth(column.get(i)) * (1 - frac) + charWidth(column.get(next)) * frac;
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0f;
        for (List<Character> column : columns) {
            width += Math.max(charWidth(column.get(0)), charWidth(column.get(column.size() - 1)));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int desiredWidth = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float textWidth = currentWidth();
        float x;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT:
                x = right - textWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                x = (left + right - textWidth) / 2f;
                break;
            default:
                x = left;
                break;
        }
        float lineTop;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                lineTop = bottom - lineHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                lineTop = (top + bottom - lineHeight) / 2f;
                break;
            default:
                lineTop = top;
                break;
        }
        float baseline = lineTop - metrics.ascent;
        canvas.save();
        canvas.clipRect(0, lineTop, getWidth(), lineTop + lineHeight);
        for (int c = 0; c < columns.size(); c++) {
            List<Character> column = columns.get(c);
            float pos = progress * (column.size() - 1);
            int i = (int) pos;
            int next = Math.min(i + 1, column.size() - 1);
            float frac = pos - i;
            // SCROLL_DOWN moves the shown character down and brings the next one in from above.
            float sign = directions.get(c) == Direction.SCROLL_UP ? -1f : 1f;
            float offset = frac * lineHeight * sign;
            char current = column.get(i);
            char coming = column.get(next);
            float currentW = charWidth(current);
            float comingW = charWidth(coming);
            float columnWidth = currentW * (1 - frac) + comingW * frac;
            if (current != CharOrderStrategy.EMPTY) {
                canvas.drawText(String.valueOf(current), x + (columnWidth - currentW) / 2f, baseline + offset, paint);
            }
            if (next != i && coming != CharOrderStrategy.EMPTY) {
                canvas.drawText(String.valueOf(coming), x + (columnWidth - comingW) / 2f,
                        baseline + offset - sign * lineHeight, paint);
            }
            x += columnWidth;
        }
        canvas.restore();
    }
}
