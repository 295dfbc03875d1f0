/*
 * A RelativeLayout that shifts itself vertically by a fraction of its own height. setYFraction
 * turns the fraction into a translation. If the view has no height yet, it stores the fraction and
 * defers the work to a one-shot pre-draw listener, which applies the latest stored value once
 * layout has run.
 */
package braridor.dailyprediction.horoscope.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {

    /**
     * The last requested fraction; getYFraction returns it even while its translation is still
     * waiting for layout.
     */
    private float yFraction = 0;
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public SlidingRelativeLayout(Context c) {
        super(c);
    }

    public SlidingRelativeLayout(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public SlidingRelativeLayout(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
    }

    public void setYFraction(float fraction) {
        this.yFraction = fraction;

        if (getHeight() == 0) {
            // height unknown yet: apply the fraction once the view is laid out
            if (preDrawListener == null) {
                // Only one listener is kept, so repeated calls before layout just update
                // yFraction.
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        // Cleared so a later call made before layout can add it again.
                        preDrawListener = null;
                        // Reads the field, so the last fraction set before drawing wins. If the
                        // height is still 0 here, a new listener is registered and the wait
                        // repeats.
                        setYFraction(yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
            return;
        }

        // Height 800 with fraction -0.5 gives translationY -400, moving the view up by half its
        // height.
        setTranslationY(getHeight() * fraction);
    }

    public float getYFraction() {
        return this.yFraction;
    }

}
