// Stand-in for ViewPagerIndicator's TitlePageIndicator, written for androidx ViewPager: draws the
// pages' titles side by side with the selected one centred and marked, and follows page changes.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library's view, this one handles no touches, so tapping or dragging the titles never
 * changes pages.
 */
public class TitlePageIndicator extends View {

    /**
     * The library also offers a Triangle style; only these two exist here.
     */
    public enum IndicatorStyle { None, Underline }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private ViewPager pager;
    private int current;
    private int textColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private boolean selectedBold;
    private float titlePadding;
    private float footerLineHeight;
    private float footerIndicatorHeight;
    private IndicatorStyle indicatorStyle = IndicatorStyle.Underline;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        gap = 8 * density;
        titlePadding = 5 * density;
        footerIndicatorHeight = 4 * density;
        footerPaint.setColor(Color.BLACK);
    }

    /**
     * The library throws IllegalStateException when the pager has no adapter; this stub accepts it
     * and draws nothing until one is set.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setFooterColor(int color) { footerPaint.setColor(color); invalidate(); }
    public void setFooterLineHeight(float height) { footerLineHeight = height; requestLayout(); }
    public void setFooterIndicatorHeight(float height) { footerIndicatorHeight = height; requestLayout(); }
    public void setFooterIndicatorStyle(IndicatorStyle style) { indicatorStyle = style; invalidate(); }
    public void setTextColor(int color) { textColor = color; invalidate(); }
    public void setSelectedColor(int color) { selectedColor = color; invalidate(); }
    public void setTitlePadding(float padding) { titlePadding = padding; invalidate(); }
    public void setSelectedBold(boolean bold) { selectedBold = bold; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textHeight = Math.max(textPaint.getTextSize(), textPaint.descent() - textPaint.ascent());
        float height = getPaddingTop() + 2 * gap + textHeight + footerIndicatorHeight + footerLineHeight
                + getPaddingBottom();
        // The library throws unless the width is exact; here the spec's size is taken whatever its
        // mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    /** Left and right edge of every title: the selected one centred, the others beside it. */
    private float[][] titleBounds(PagerAdapter adapter) {
        int count = adapter.getCount();
        float[][] bounds = new float[count][2];
        float[] widths = new float[count];
        for (int i = 0; i < count; i++) {
            textPaint.setFakeBoldText(selectedBold && i == current);
            widths[i] = textPaint.measureText(title(adapter, i));
        }
        textPaint.setFakeBoldText(false);
        if (current < 0 || current >= count) {
            return bounds;
        }
        // Titles are placed without the library's clipping to the view's edges, so outer titles
        // may run off-screen.
        float center = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        bounds[current][0] = center - widths[current] / 2;
        for (int i = current; i < count; i++) {
            if (i > current) {
                bounds[i][0] = bounds[i - 1][1] + titlePadding;
            }
            bounds[i][1] = bounds[i][0] + widths[i];
        }
        for (int i = current - 1; i >= 0; i--) {
            bounds[i][1] = bounds[i + 1][0] - titlePadding;
            bounds[i][0] = bounds[i][1] - widths[i];
        }
        return bounds;
    }

    private static String title(PagerAdapter adapter, int i) {
        CharSequence title = adapter.getPageTitle(i);
        return title == null ? "" : title.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        float[][] bounds = titleBounds(adapter);
        float baseline = getPaddingTop() + gap - textPaint.ascent();
        for (int i = 0; i < bounds.length; i++) {
            textPaint.setColor(i == current ? selectedColor : textColor);
            textPaint.setFakeBoldText(selectedBold && i == current);
            canvas.drawText(title(adapter, i), bounds[i][0], baseline, textPaint);
        }
        float bottom = getHeight() - getPaddingBottom();
        if (footerLineHeight > 0) {
            canvas.drawRect(0, bottom - footerLineHeight, getWidth(), bottom, footerPaint);
        }
        if (indicatorStyle == IndicatorStyle.Underline && current >= 0 && current < bounds.length) {
            float top = bottom - footerLineHeight - footerIndicatorHeight;
            canvas.drawRect(bounds[current][0], top, bounds[current][1], bottom - footerLineHeight, footerPaint);
        }
    }
}
