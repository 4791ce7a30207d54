/*
 * Reacts to sticker gestures in PhotoActivity's sticker view by switching which editing tabs show.
 * A click or an edit request first restores the frame view to full opacity, then re-adds a
 * TextSticker to the sticker view and shows the text tabs. Other stickers show the sticker tabs on
 * a click, or hide the tabs on an edit request, which also opens EnterTextActivity. Finishing a
 * zoom hides the tabs, and the remaining callbacks do nothing.
 */
package app.photoeditor.listeners;

import android.content.Intent;

import com.my.sticker.StickerView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

import stickers.Sticker;
import stickers.TextSticker;

public final class StickerEditListener implements StickerView.StickerListener {
    public final PhotoActivity activity;

    public StickerEditListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        if (activity.getBinding().frame.getAlpha() != 1.0f) {
            activity.getBinding().frame.setAlpha(1.0f);
        }

        if (sticker instanceof TextSticker) {
            activity.getStickerView().addSticker(sticker);
            activity.showTextTabs();
        } else {
            activity.showStickerTabs();
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        activity.hideTabs();
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    @Override
    public void onTouchDown(Sticker sticker) {
    }

    @Override
    public void onTouchUp(Sticker sticker) {
    }

    @Override
    public void onStickerEditRequested(Sticker sticker) {
        if (activity.getBinding().frame.getAlpha() != 1.0f) {
            activity.getBinding().frame.setAlpha(1.0f);
        }

        if (sticker instanceof TextSticker) {
            activity.getStickerView().addSticker(sticker);
            activity.showTextTabs();
        } else {
            activity.hideTabs();
        }

        Intent intent = new Intent(activity, EnterTextActivity.class);
        // Request code 1 identifies this launch when the activity's result comes back.
        activity.startActivityForResult(intent, 1);
    }
}
