package com.telrilia.gpu;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import android.opengl.GLES20;

/**
 * GPU stand-in for the tests (a device, not rebuilt): keeps Robolectric's GLES20 ids and reports
 * every shader as compiled and every program as linked, with no extensions.
 */
@Implements(GLES20.class)
public class ShadowGLES20Status extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
		// Every query other than compile status, such as the info log length, reads 0 instead of
		// the driver's real value.
		params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int name, IntBuffer params) {
		params.put(params.position(), name == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

}
