/*
 * Implements b_2.b_3 and only keeps the menu view it was constructed with.
 */
package com.my.horizontal.custom_views;

import q9.b_2;

public final class ScrollMenuListener implements b_2.b_3 {
  public final HorizontalScrollMenuView menuView;

  public ScrollMenuListener(HorizontalScrollMenuView menuView) {
    this.menuView = menuView;
  }
}
