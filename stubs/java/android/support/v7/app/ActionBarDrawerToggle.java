// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button and
// the home menu item open and close the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Unlike the support library, this stub draws no drawer indicator icon, and syncState only updates
 * the navigation button's description.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
  private final DrawerLayout drawerLayout;
  private final Toolbar toolbar;
  private final int openDescription;
  private final int closeDescription;
  private View drawerView;

  public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.openDescription = openDescription;
    this.closeDescription = closeDescription;
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggle();
        }
      });
    }
  }

  /** The drawer is the child with an edge gravity; the layout hides it while closed. */
  private View drawer() {
    // The support library's toggle always works on the start-side drawer, while this stub uses the
    // first child whose gravity is set, whichever side that is.
    if (drawerView == null) {
      for (int i = 0; i < drawerLayout.getChildCount() && drawerView == null; i++) {
        View child = drawerLayout.getChildAt(i);
        if (child.getLayoutParams() instanceof DrawerLayout.LayoutParams
            && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != DrawerLayout.LayoutParams.UNSPECIFIED_GRAVITY)
          drawerView = child;
      }
    }
    return drawerView;
  }

  private void toggle() {
    View drawer = drawer();
    if (drawer == null)
      return;
    if (drawerLayout.isDrawerOpen(drawer))
      drawerLayout.closeDrawer(drawer);
    else
      drawerLayout.openDrawer(drawer);
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    this.drawerView = drawerView;
    syncState();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    this.drawerView = drawerView;
    syncState();
  }

  /** The navigation button tells what a press will do. */
  public void syncState() {
    if (toolbar != null)
      toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(drawer()) ? closeDescription : openDescription);
  }

  /** Home toggles the drawer. */
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item != null && item.getItemId() == android.R.id.home) {
      toggle();
      return true;
    }
    return false;
  }

  public void onConfigurationChanged(Configuration newConfig) {
    syncState();
  }
}
