package rs.torsalix.corelibrary.controls.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * Paints the badge in a corner of the view: position 0 top left, 1 top right, 2 bottom left,
 * 3 bottom right. The shape is a circle, an oval once the text has more than one character when
 * ovalAfterFirst is set, or a rectangle when the badge is not round; a background drawable
 * replaces the badge colour.
 */
public class BadgeDrawer
{
    private final View  view;
    private final Badge badge;
    private final Paint shapePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDrawer(View view, Badge badge)
    {
        this.view   = view;
        this.badge  = badge;
    }

    public void draw(Canvas canvas)
    {
        if (!badge.visible)
            return;

        String text = badge.getText();
        textPaint.setColor(badge.badgeTextColor);
        textPaint.setTextSize(badge.badgeTextSize);
        textPaint.setTypeface(Typeface.create(badge.badgeTextFont, badge.textStyle));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A negative fixed size means "not set", so the size follows the text.
        boolean fixed   = badge.fixedRadius && badge.fixedRadiusSize > 0;
        float radius    = fixed ? badge.fixedRadiusSize : badge.badgeTextSize / 2 + badge.padding;
        float halfWidth = radius;
        if (!fixed && badge.showCounter) {
            float textHalfWidth = textPaint.measureText(text) / 2 + badge.padding;
            if (badge.ovalAfterFirst && text.length() > 1)
                halfWidth = Math.max(radius, textHalfWidth + radius / 2);
            else
                radius = halfWidth = Math.max(radius, textHalfWidth);
        }

        boolean left    = badge.position == 0 || badge.position == 2;
        boolean top     = badge.position == 0 || badge.position == 1;
        float centerX   = left ? halfWidth : view.getWidth() - halfWidth;
        float centerY   = top ? radius : view.getHeight() - radius;
        RectF bounds    = new RectF(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius);

        if (badge.backgroundDrawable != null) {
            badge.backgroundDrawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            badge.backgroundDrawable.draw(canvas);
        } else {
            shapePaint.setColor(badge.badgeColor);
            if (!badge.roundBadge)
                canvas.drawRect(bounds, shapePaint);
            else if (halfWidth > radius)
                canvas.drawRoundRect(bounds, radius, radius, shapePaint);
            else
                canvas.drawCircle(centerX, centerY, radius, shapePaint);
        }

        if (badge.showCounter) {
            // The baseline is moved down by half the text height so the text sits in the middle.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, textPaint);
        }
    }
}
