// Stand-in for MPAndroidChart v2.0.x Easing (JitPack only, not served): the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    /**
     * Only these two curves exist here, while MPAndroidChart's Easing offers many more.
     */
    public enum EasingOption {
        Linear, EaseInOutQuart
    }

    public static TimeInterpolator getEasingFunction(EasingOption option) {
        if (option == EasingOption.EaseInOutQuart) {
            return new TimeInterpolator() {
                @Override
                public float getInterpolation(float t) {
                    if (t < 0.5f) return 8f * t * t * t * t;
                    float u = t - 1f;
                    return 1f - 8f * u * u * u * u;
                }
            };
        }
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                return t;
            }
        };
    }
}
