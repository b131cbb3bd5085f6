/*
 * Keeps rendering resources as static fields shared across the core package: clock face, hand and
 * background textures, regions cut from them, a font with a loaded flag, a skin and a label style.
 * The helpers load an internal texture with linear filtering, resolve a local path under
 * generated-fonts, and cut a fixed region from a texture.
 */
package com.telrilia.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class Assets {
	
    public static Texture clockFaceTexture;
    public static Texture hourHandTexture;
    public static Texture minuteHandTexture;
    public static Texture secondsHandTexture;
    
    
	public static TextureRegion clockFaceRegion;
    
    public static TextureRegion hourHandRegion;
    public static TextureRegion minuteHandRegion;
    public static TextureRegion secondsHandRegion;
    
    static BitmapFont font;
    static boolean fontLoaded = false;
    
    public static Skin skin;
    public static Label.LabelStyle labelStyle;
    
	public static Texture backgroundTexture;

    static Texture loadTexture (String file) {
            Texture texture = new Texture(Gdx.files.internal(file));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            return texture;
    }
    
    static FileHandle getGeneratedFontFile (String fileName) {
	    return Gdx.files.local("generated-fonts/" + fileName);
    }

    /**
     * Always takes the 64 by 64 square at the texture's origin, whatever the texture's real size.
     */
    static TextureRegion createRegion (Texture texture) {
    	return new TextureRegion(texture, 0, 0, 64, 64);
    	
    }
    
}
