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
 * Checks whether a type's classifier is a {@code t0} whose {@code b_5()} is an {@code s0_2}.
 */
public final class NestedTypeCheck extends h_2 implements l_2 {
  public static final NestedTypeCheck INSTANCE;

  @Override
  public final Object i(final Object argument) {
    // Arguments that are not a z0_2 fail the cast with ClassCastException.
    final x it = (z0_2) argument;
    f_2.l(it, "it");
    final g_2 classifier = it.V0().c();
    // A null classifier yields false, as does a t0 whose b_5() is not an s0_2.
    return classifier != null && (classifier instanceof t0) && ((t0) classifier).b_5() instanceof s0_2;
  }

  public NestedTypeCheck() {
    super(1);
  }

  static {
    INSTANCE = new NestedTypeCheck();
  }
}
