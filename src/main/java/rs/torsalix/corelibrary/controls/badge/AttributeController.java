/*
 * Reads the ImageBadgeView styled attributes from a view's XML attribute set once, during
 * construction, and copies them into a new Badge through its chained setters. getBadge returns
 * that same Badge instance. Attributes that are not set fall back to defaults given inline or
 * taken from Constants.
 */
package rs.torsalix.corelibrary.controls.badge;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.utils.DensityUtils;

public class AttributeController
{
    private final AttributeSet  attrs;
    private final View          view;
    private final Badge badge;

    public AttributeController(View view, AttributeSet attrs)
    {
        this.view   = view;
        this.attrs  = attrs;
        this.badge  = new Badge();

        initAttr();
    }

    public Badge getBadge()
    {
        return badge;
    }

    private void initAttr()
    {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.ImageBadgeView);

        // With no attributes the badge value is 0, the maximum is 99, and limiting is on by
        // default.
        int badgeValue      = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgeValue, 0);
        int maxBadgeValue   = typedArray.getInt(R.styleable.ImageBadgeView_ibv_maxBadgeValue, 99);

        // getDimension returns pixels. When an attribute is absent, the fallback is the
        // DensityUtils result for 12, 0 or -1.
        float badgeTextSize     = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_badgeTextSize, DensityUtils.txtPxToSp(12f));
        float badgePadding      = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_badgePadding, DensityUtils.pxToDp(0f));
        // The -1 fallback is paired with isFixedRadius, which defaults to false.
        float fixedBadgeRadius  = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_fixedBadgeRadius, DensityUtils.pxToDp(-1f));

        // The style is kept as a raw int, with Typeface.NORMAL when it is unset.
        int textStyle           = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgeTextStyle, Typeface.NORMAL);
        String badgeTextFont    = typedArray.getString(R.styleable.ImageBadgeView_ibv_badgeTextFont);
        Typeface badgeTextTypeface;

        // A font value set in XML is passed to Typeface.createFromFile as a file path; otherwise
        // Constants.DEFAULT_FONT is used.
        if (badgeTextFont != null)
            badgeTextTypeface   = Typeface.createFromFile(badgeTextFont);
        else
            badgeTextTypeface   = Constants.DEFAULT_FONT;

        // This is null when no background is given, and it is passed on unchanged.
        Drawable backgroundDrawable = typedArray.getDrawable(R.styleable.ImageBadgeView_ibv_badgeBackground);

        // The defaults are: hidden, value-limited, round, no fixed radius, not oval after first,
        // and counter shown.
        boolean badgisVisible       = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_visibleBadge              , false);
        boolean isLimitValue        = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_badgeLimitValue           , true);
        boolean isRoundBadge        = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_roundBadge                , true);
        boolean isFixedRadius       = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_fixedRadius               , false);
        boolean isOvalAfterFirst    = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_badgeOvalAfterFirst       , false);
        boolean showCounter         = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_showCounter               , true);

        // Colors fall back to Constants.DEFAULT_BADGE_COLOR for the badge and white for its text.
        int badgeColor          = typedArray.getColor(R.styleable.ImageBadgeView_ibv_badgeColor, Constants.DEFAULT_BADGE_COLOR);
        int badgeTextColor      = typedArray.getColor(R.styleable.ImageBadgeView_ibv_badgeTextColor, Color.WHITE);

        // The position is stored as a raw int and is 1 when absent.
        int badgePosition       = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgePosition, 1);

        // All values are applied in one chain after every read, so the Badge is fully configured
        // before the constructor returns.
        badge.setValue(badgeValue)
                .setMaxValue(maxBadgeValue)
                .setBadgeTextSize(badgeTextSize)
                .setPadding(badgePadding)
                .setFixedRadiusSize(fixedBadgeRadius)
                .setTextStyle(textStyle)
                .setBadgeTextFont(badgeTextTypeface)
                .setBackgroundDrawable(backgroundDrawable)
                .setVisible(badgisVisible)
                .setLimitValue(isLimitValue)
                .setRoundBadge(isRoundBadge)
                .setFixedRadius(isFixedRadius)
                .setOvalAfterFirst(isOvalAfterFirst)
                .setShowCounter(showCounter)
                .setBadgeColor(badgeColor)
                .setBadgeTextColor(badgeTextColor)
                .setPosition(badgePosition);

        // Recycling frees the TypedArray, so every read must come before this line.
        typedArray.recycle();
    }
}
