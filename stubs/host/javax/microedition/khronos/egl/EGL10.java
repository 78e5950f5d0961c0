/*
 * Stand-in for the device's EGL 1.0 (javax.microedition.khronos.egl.EGL10), for the JVM host only:
 * Robolectric has no EGL, and android-all's EGL classes call natives that the JVM lacks. It holds
 * the members that LauchActivity calls. Compiled with the tests, ahead of android-all.
 */
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
    int EGL_SUCCESS = 0x3000;
    int EGL_ALPHA_SIZE = 0x3021;
    int EGL_BLUE_SIZE = 0x3022;
    int EGL_GREEN_SIZE = 0x3023;
    int EGL_RED_SIZE = 0x3024;
    int EGL_DEPTH_SIZE = 0x3025;
    int EGL_STENCIL_SIZE = 0x3026;
    int EGL_SAMPLES = 0x3031;
    int EGL_SURFACE_TYPE = 0x3033;
    int EGL_RENDERABLE_TYPE = 0x3040;
    int EGL_PBUFFER_BIT = 0x01;
    int EGL_WINDOW_BIT = 0x04;

    Object EGL_DEFAULT_DISPLAY = null;
    EGLDisplay EGL_NO_DISPLAY = new EGLDisplay() { };
    EGLContext EGL_NO_CONTEXT = new EGLContext.Handle();
    EGLSurface EGL_NO_SURFACE = new EGLSurface() { };

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList);

    EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList);

    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

    boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

    boolean eglDestroyContext(EGLDisplay display, EGLContext context);

    boolean eglTerminate(EGLDisplay display);

    int eglGetError();
}
