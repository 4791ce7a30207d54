/*
 * Holds two session flags, a default config taken from gf.b_2.d, an empty listener list and an
 * empty set of pending requests; isActive starts false.
 */
package state;

import ef.b_2;

import java.util.ArrayList;
import java.util.HashSet;

public final class SessionState {

  public boolean isActive = false;
  public final  b_2           defaultConfig;
  public final boolean         flagE;
  public final boolean         flagF;
  public final ArrayList<ef.a_2> listeners;
  public final HashSet<ye.a_2<?>>   pendingRequests;

  public SessionState(boolean flagE, boolean flagF) {
    this.flagE = flagE;
    this.flagF = flagF;
    this.defaultConfig = gf.b_2.d;
    this.listeners = new ArrayList<>();
    this.pendingRequests = new HashSet<>();
  }
  /**
   * Each call returns a new ye.b_2 built from flagE, flagF and the constant 4.
   */
  public final ye.b_2 createConfig() {
    return new ye.b_2(this.flagE, this.flagF, 4);
  }
}
