/*
 * Holds the badge settings that BadgeDrawer reads straight from these package-private fields. The
 * setters store values without any checks. getText turns value and maxValue into the label that is
 * drawn.
 */
package rs.torsalix.corelibrary.controls.badge;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Settings of the badge that BadgeDrawer paints; every setter returns the badge for chaining.
 */
public class Badge
{
    /**
     * The number shown; maxValue caps it only while limitValue is set.
     */
    int         value;
    int         maxValue;
    float       badgeTextSize;
    float       padding;
    /**
     * BadgeDrawer uses this only with fixedRadius set and only when it is above 0.
     */
    float       fixedRadiusSize;
    int         textStyle;
    Typeface    badgeTextFont;
    Drawable    backgroundDrawable;
    boolean     visible;
    boolean     limitValue;
    boolean     roundBadge;
    boolean     fixedRadius;
    /**
     * With the counter shown and text longer than one character, BadgeDrawer widens the circle
     * into an oval.
     */
    boolean     ovalAfterFirst;
    boolean     showCounter;
    int         badgeColor;
    int         badgeTextColor;
    /**
     * Corner index read by BadgeDrawer; any value other than 0, 1 or 2 ends up bottom right.
     */
    int         position;

    public Badge setValue(int value)                        { this.value = value; return this; }
    public Badge setMaxValue(int maxValue)                  { this.maxValue = maxValue; return this; }
    public Badge setBadgeTextSize(float badgeTextSize)      { this.badgeTextSize = badgeTextSize; return this; }
    public Badge setPadding(float padding)                  { this.padding = padding; return this; }
    public Badge setFixedRadiusSize(float fixedRadiusSize)  { this.fixedRadiusSize = fixedRadiusSize; return this; }
    public Badge setTextStyle(int textStyle)                { this.textStyle = textStyle; return this; }
    public Badge setBadgeTextFont(Typeface badgeTextFont)   { this.badgeTextFont = badgeTextFont; return this; }
    public Badge setBackgroundDrawable(Drawable drawable)   { this.backgroundDrawable = drawable; return this; }
    public Badge setVisible(boolean visible)                { this.visible = visible; return this; }
    public Badge setLimitValue(boolean limitValue)          { this.limitValue = limitValue; return this; }
    public Badge setRoundBadge(boolean roundBadge)          { this.roundBadge = roundBadge; return this; }
    public Badge setFixedRadius(boolean fixedRadius)        { this.fixedRadius = fixedRadius; return this; }
    public Badge setOvalAfterFirst(boolean ovalAfterFirst)  { this.ovalAfterFirst = ovalAfterFirst; return this; }
    public Badge setShowCounter(boolean showCounter)        { this.showCounter = showCounter; return this; }
    public Badge setBadgeColor(int badgeColor)              { this.badgeColor = badgeColor; return this; }
    public Badge setBadgeTextColor(int badgeTextColor)      { this.badgeTextColor = badgeTextColor; return this; }
    public Badge setPosition(int position)                  { this.position = position; return this; }

    /**
     * The text shown: above the maximum a limited badge shows e.g. "99+".
     */
    String getText()
    {
        // Example: value 150 and maxValue 99 give "99+" with limitValue set and "150" without it;
        // value 99 gives "99".
        return limitValue && value > maxValue ? maxValue + "+" : String.valueOf(value);
    }
}
