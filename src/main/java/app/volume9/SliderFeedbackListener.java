/*
 * Listens to VolumePanel's vertical main slider. Press enlarges the card to 1.1 and release
 * returns it to 1.0, and progress only refreshes the card's icon. No audio volume is set here.
 */
package app.volume9;

import android.widget.ImageView;

import app.card2.VerticalWelroFen;

public final class SliderFeedbackListener implements app.view2.VolumeSlider.ProgressListener {
    public final VolumePanel panel;
    public final VerticalWelroFen target;

    public SliderFeedbackListener(VolumePanel panel, VerticalWelroFen target) {
        this.panel = panel;
        this.target = target;
    }

    @Override
    public void onRelease() {
        // No duration is given, so the animator's default applies, and each call starts from the
        // current scale, so a quick release reverses a press midway.
        target.animate()
                .scaleX(1.0f)
                .scaleY(1.0f);
    }

    @Override
    public void onPress() {
        target.animate()
                .scaleX(1.1f)
                .scaleY(1.1f);
    }

    @Override
    public void onProgressChanged(int value) {
        // 1100 is the id VolumePanel gives mainWelroFen. The icon follows that card's slider
        // position rather than value, and position 0 shows the off icon.
        if (target.getId() == 1100) {
            ImageView img;
            if (panel.mainWelroFen.getSk().getPos() == 0) {
                img = panel.mainWelroFen.getImg();
                img.setImageBitmap(panel.loadIcon("volume_green_off"));
            } else {
                img = panel.mainWelroFen.getImg();
                img.setImageBitmap(panel.loadIcon("volume_green"));
            }
        }
    }
}
