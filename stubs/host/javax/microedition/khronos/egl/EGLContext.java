/*
 * Stand-in for the device's javax.microedition.khronos.egl.EGLContext, for the JVM host only (see
 * EGL10 here). getEGL() returns a small EGL10 whose calls succeed and that offers one config:
 * RGB565, no alpha, window and pbuffer surfaces, OpenGL ES.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new Host();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    static class Handle extends EGLContext {
        @Override
        public GL getGL() {
            return null;
        }
    }

    private static class Host implements EGL10 {
        private final EGLConfig config = new EGLConfig() { };

        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return new EGLDisplay() { };
        }

        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            majorMinor[0] = 1;
            majorMinor[1] = 0;
            return true;
        }

        public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
            // Ignores configSize and always fills configs[0], so a null array throws here, whereas
            // EGL then only reports the count.
            configs[0] = config;
            numConfig[0] = 1;
            return true;
        }

        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            switch (attribute) {
                case EGL_RED_SIZE: case EGL_BLUE_SIZE: value[0] = 5; break;
                case EGL_GREEN_SIZE: value[0] = 6; break;
                case EGL_SURFACE_TYPE: value[0] = EGL_WINDOW_BIT | EGL_PBUFFER_BIT; break;
                case EGL_RENDERABLE_TYPE: value[0] = 1; break;
                // Other attributes, depth and stencil included, read as 0 and still succeed, where
                // a driver gives the config's values or fails on an unknown one.
                default: value[0] = 0;
            }
            return true;
        }

        public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
            return new Handle();
        }

        public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
            return new EGLSurface() { };
        }

        public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            return true;
        }

        public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
            return true;
        }

        public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
            return true;
        }

        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        public int eglGetError() {
            return EGL_SUCCESS;
        }
    }
}
