package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * GPU stand-in for the tests (a device, not rebuilt): the platform's class builds a native GL; this
 * one answers with a GL10 that reports OpenGL ES 2.0 and does nothing else.
 */
public class EGLContextImpl extends EGLContext {

	/**
	 * The native handle is ignored, unlike the platform class, which keeps it.
	 */
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);
	}

}
