/*
 * Linearly interpolates between two ARGB colors, working on each channel separately.
 */
package com.dorrovik.mall.utils;

import android.graphics.Color;

public class ColorUtil {
    //根据颜色的渐变公式，按比例计算起始色与结束色之间的颜色值
    public static int getCurrentColor(float fraction, int startColor, int endColor) {
        int redCurrent;
        int blueCurrent;
        int greenCurrent;
        int alphaCurrent;

        int redStart = Color.red(startColor);
        int blueStart = Color.blue(startColor);
        int greenStart = Color.green(startColor);
        int alphaStart = Color.alpha(startColor);

        int redEnd = Color.red(endColor);
        int blueEnd = Color.blue(endColor);
        int greenEnd = Color.green(endColor);
        int alphaEnd = Color.alpha(endColor);

        int redDifference = redEnd - redStart;
        int blueDifference = blueEnd - blueStart;
        int greenDifference = greenEnd - greenStart;
        int alphaDifference = alphaEnd - alphaStart;

        // Each channel is start plus fraction times the difference, truncated by the int cast; red
        // from 0 to 255 at fraction 0.5 gives 127. Fraction 0 yields startColor and 1 yields
        // endColor, so fraction is meant to stay within 0 to 1.
        redCurrent = (int) (redStart + fraction * redDifference);
        blueCurrent = (int) (blueStart + fraction * blueDifference);
        greenCurrent = (int) (greenStart + fraction * greenDifference);
        alphaCurrent = (int) (alphaStart + fraction * alphaDifference);

        // Color.argb takes alpha, red, green, blue, which is not the order the channels are read
        // above.
        return Color.argb(alphaCurrent, redCurrent, greenCurrent, blueCurrent);
    }

}
