// Stand-in for AndroidX DrawerLayout: the drawer is the child laid out at the given gravity,
// shown when open and gone when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.Openable;

public class DrawerLayout extends FrameLayout implements Openable {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the start drawer. */
    @Override
    public void open() {
        drawer(GravityCompat.START).setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Raw gravity compare: a left drawer does not match START, unlike AndroidX, which
            // resolves start by layout direction.
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
    }
}
