/*
 * Builds an AttributeController to turn XML attributes into a Badge, then a BadgeDrawer tied to
 * the view and that same Badge. Changes made through getBadge therefore show up on later drawBadge
 * calls.
 */
package rs.torsalix.corelibrary.controls.badge;

import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DrawerManager
{
    private BadgeDrawer             drawer;
    private AttributeController     attrController;

    public DrawerManager(View view, AttributeSet attrs)
    {
        initManager(view, attrs);
    }

    private void initManager(View view, AttributeSet attrs)
    {
        attrController  = new AttributeController(view, attrs);
        // The controller must be created first, because the drawer needs its Badge.
        drawer          = new BadgeDrawer(view, attrController.getBadge());
    }

    public void drawBadge(Canvas canvas)
    {
        drawer.draw(canvas);
    }

    public Badge getBadge()
    {
        return attrController.getBadge();
    }
}
