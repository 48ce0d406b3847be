/*
 * Stand-in for WebRTC's SurfaceViewRenderer (io.getstream:stream-webrtc-android): the served one needs
 * native WebRTC code that can't load here, and no code draws video into it (only a binding names it).
 * A plain view that takes the renderer's place in the layout.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceViewRenderer extends View {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
