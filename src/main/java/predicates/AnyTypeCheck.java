package predicates;

import jb.g_2;
import jb.s0_2;
import jb.t0;

import n7.f_2;

import ta.l_2;

import ua.h_2;

import yc.x;
import yc.z0_2;

/**
 * Checks whether a type's classifier is either an {@code s0_2} or a {@code t0}.
 */
public final class AnyTypeCheck extends h_2 implements l_2 {
  public static final AnyTypeCheck INSTANCE;

  @Override
  public final Object i(final Object argument) {
    // Arguments that are not a z0_2 fail the cast with ClassCastException.
    final x it = (z0_2) argument;
    f_2.l(it, "it");
    final g_2 classifier = it.V0().c();
    // A null classifier yields false; any s0_2 or t0 classifier yields true.
    return classifier != null && (classifier instanceof s0_2 || classifier instanceof t0);
  }

  public AnyTypeCheck() {
    super(1);
  }

  static {
    INSTANCE = new AnyTypeCheck();
  }
}
