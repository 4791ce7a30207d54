/*
 * Builds one filled, anti-aliased Paint and passes it, with the config, to ten drawer objects.
 * Callers set position, cx and cy before calling draw. draw uses only baseDrawer's config and
 * paints to render one circle for that position at (cx, cy).
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import de.a_2;
import de.b_2;
import de.c_2;
import de.d_2;
import de.e_2;
import de.f_2;
import de.g_2;
import de.h_2;
import de.i_2;
import de.j_2;

/**
 * Holds the indicator drawers sharing one paint and draws the base circle.
 */
public final class IndicatorRenderer {
  public a_2 baseDrawer;
  public b_2 fillDrawer;
  public c_2 colorDrawer;
  public i_2 swapDrawer;
  public d_2 dropDrawer;
  public g_2 scaleDrawer;
  public h_2 thinDrawer;
  public f_2 wormDrawer;
  public j_2 slideDrawer;
  public e_2 scaleDownDrawer;
  public int position;
  public int cx;
  public int cy;

  public IndicatorRenderer(be.a_2 providerConfig) {
    // This single Paint instance is shared by every drawer built below.
    final var paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);

    this.baseDrawer = new a_2(paint, providerConfig);
    this.fillDrawer = new b_2(paint, providerConfig);
    this.wormDrawer = new f_2(paint, providerConfig);
    this.slideDrawer = new j_2(paint, providerConfig);
    this.scaleDrawer = new g_2(paint, providerConfig);
    this.dropDrawer = new d_2(paint, providerConfig);
    this.swapDrawer = new i_2(paint, providerConfig);
    this.colorDrawer = new c_2(paint, providerConfig);
    this.thinDrawer = new h_2(paint, providerConfig);
    this.scaleDownDrawer = new e_2(paint, providerConfig);
  }

  public final void draw(final Canvas canvas, boolean interactiveAnimation) {

    // Nothing is drawn unless fillDrawer is non-null, although the drawing below goes through
    // baseDrawer.
    if (this.fillDrawer != null) {
      var drawer = this.baseDrawer;
      var position = this.position;
      var coordinateX = this.cx;
      var coordinateY = this.cy;
      var config = (be.a_2) drawer.y;
      float radius = (float) config.c;
      var stroke = config.i;
      var scaleFactor = config.j;
      var componentColor = config.l;
      var selectedColor = config.k;
      var selectedPosition = config.r;
      var animationType = config.a();

      // The radius is scaled for SCALE when the animation is not interactive, and for SCALE_DOWN
      // when it is; radius 10 with factor 0.7 draws radius 7.
      if ((animationType == yd.a_2.SCALE && !interactiveAnimation) || (animationType == yd.a_2.SCALE_DOWN && interactiveAnimation)) {
        radius = radius * scaleFactor;
      }

      // The selected position takes the selected colour; every other position keeps the component
      // colour.
      if (position == selectedPosition) {
        componentColor = selectedColor;
      }

      Paint paint;
      // An unselected position under FILL uses drawer.z with the configured stroke width; every
      // other case uses drawer.x.
      if (animationType == yd.a_2.FILL && position != selectedPosition) {
        paint = (Paint) drawer.z;
        paint.setStrokeWidth((float) stroke);
      } else {
        paint = (Paint) drawer.x;
      }

      paint.setColor(componentColor);
      canvas.drawCircle((float) coordinateX, (float) coordinateY, radius, paint);
    }
  }
}
