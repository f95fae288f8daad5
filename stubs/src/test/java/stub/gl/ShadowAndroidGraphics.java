/*
 * Test-only stand-in for the device's GL check: libGDX's AndroidGraphics.checkGL20() probes EGL for
 * OpenGL ES 2.0, and Robolectric has no EGL (the probe fails with UnsatisfiedLinkError). This shadow
 * answers that the device has GL ES 2.0, so an AndroidApplication can start in tests; no GL call is
 * made afterwards, as Robolectric never creates the surface. For the same reason there is no render
 * thread to answer destroy() (a finishing AndroidApplication's onPause waits for it), so it returns at once.
 */
package stub.gl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(com.badlogic.gdx.backends.android.AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
    }
}
