package com.weltetia.flexmaker.urduflexmaker.mlaps.collageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo layer of the editors: a plain image view that fills its bounds (centerCrop). Moving
 * and zooming are done by the touch listener the screens attach to it.
 */
public final class CollageView extends AppCompatImageView {

    public CollageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
