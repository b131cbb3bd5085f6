package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * GPU stand-in for the tests (a device, not rebuilt): replaces the platform's EGLContext, whose
 * getEGL() reaches native code, with an EGL10 that offers one display and one config of 8-bit
 * red, green and blue with a 16-bit depth buffer, a context, and no window surface, so
 * GLSurfaceView's thread stays idle.
 */
public abstract class EGLContext {

	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLConfig CONFIG = new EGLConfig() {
	};

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "eglGetDisplay":
				return DISPLAY;
			case "eglChooseConfig":
				// The requested attributes are ignored, so exactly one config always matches.
				if (args[2] != null) ((EGLConfig[]) args[2])[0] = CONFIG;
				((int[]) args[4])[0] = 1;
				return true;
			case "eglGetConfigAttrib":
				int attribute = (Integer) args[2];
				((int[]) args[3])[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 16
					: attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE || attribute == EGL10.EGL_BLUE_SIZE ? 8 : 0;
				return true;
			case "eglCreateContext":
				return new com.google.android.gles_jni.EGLContextImpl(1);
			case "eglCreateWindowSurface":
				return EGL10.EGL_NO_SURFACE;
			case "eglGetError":
				return EGL10.EGL_SUCCESS;
			}
			// Every other boolean call, such as eglInitialize or eglMakeCurrent, reports success
			// without doing anything, and every other call returns null.
			return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
		});
	}

	public abstract GL getGL();

}
