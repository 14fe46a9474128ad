/*
 * Routes a click to one of seven static handlers on several screens, chosen by the integer $id
 * fixed at construction, so one listener class serves many buttons. Each handler receives the
 * clicked view.
 */
package net.renralix.app.fastmodule.ui.fragment;

import net.renralix.app.home.ui.activity.CatalogueTreeActivity;
import net.renralix.app.home.ui.activity.TreeListActivity;
import net.renralix.app.minemodule.ui.activity.LogoutActivity;
import net.renralix.app.minemodule.ui.fragment.MineFragment;

public final class FastFragmentClickListener implements android.view.View.OnClickListener {
  public FastFragmentClickListener(int value) {
    this.$id=value ;
  }

  public final int $id;

  @Override
  public final void onClick(android.view.View p) {
    switch ($id) {
      case 0: {
        FastFragment.openSearchActivity(p);
        break;
      }
      case 1: {
        CatalogueTreeActivity.onSearchClick(p);
        break;
      }
      case 2: {
        TreeListActivity.onSearchClick(p);
        break;
      }
      case 3: {
        LogoutActivity.toggleSelected(p);
        break;
      }
      case 4: {
        MineFragment.openContactUs(p);
        break;
      }
      case 5: {
        MineFragment.openRecycle(p);
        break;
      }
      // Any $id outside 0 to 5, negative values included, lands here and calls openAboutUs instead
      // of failing.
      default: {
        MineFragment.openAboutUs(p);
        break;
      }
    }
  }
}
