// Stand-in for Play services vision (not served here). There is no camera on this machine:
// this one sees only what it is shown. While a source is started, CameraSource.show(code)
// hands a Barcode with that displayValue to its detector's processor, as a real scan would;
// stop() ends that, and release() also releases the detector. Nothing is detected otherwise.
package com.google.android.gms.vision;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.barcode.Barcode;
import java.io.IOException;

public class CameraSource {
    private static CameraSource started;

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        started = this;
        return this;
    }

    public void stop() {
        if (started == this) started = null;
    }

    public void release() {
        stop();
        detector.release();
    }

    /** Shows the started camera a barcode; returns false when no camera is running. */
    @SuppressWarnings("unchecked")
    public static boolean show(String code) {
        CameraSource source = started;
        if (source == null) return false;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, new Barcode(code));
        ((Detector<Barcode>) source.detector).receive(items);
        return true;
    }
}
