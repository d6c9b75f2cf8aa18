/*
 * Sets a TextView's font from the asset path given in its customTypeface attribute. Each loaded
 * Typeface is cached by path in a static map shared by all instances, so a given asset is loaded
 * once per process. The two shorter constructors chain to the three-argument one, which does the
 * lookup.
 */
package com.mobsandgeeks.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * This class enables support for custom typefaces.
 *
 * Typefaces can be defined in XML layout using {@code app:customTypeface} attribute.
 */
public class TypefaceTextView extends TextView {
    /**
     * Static and created lazily by the first constructor call, then kept for the life of the
     * process.
     */
    private static Map<String, Typeface> mTypefaces;

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (mTypefaces == null) {
            mTypefaces = new HashMap<String, Typeface>();
        }

        if (isInEditMode()) {
            return; // Don't need custom font in edit mode
        }

        // attrs is null when the one-argument constructor is used. getString then returns null and
        // no custom font is set.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);
        if (styledAttributes != null) {

            String typefaceAssetPath = styledAttributes.getString(
                    R.styleable.TypefaceTextView_customTypeface);

            if (typefaceAssetPath != null) {
                Typeface typeface = null;

                // On a cache hit the Typeface is reused; on a miss it is loaded from assets and
                // stored under the same path.
                if (mTypefaces.containsKey(typefaceAssetPath)) {
                    typeface = mTypefaces.get(typefaceAssetPath);
                } else {
                    AssetManager assets = context.getAssets();
                    typeface = Typeface.createFromAsset(assets, typefaceAssetPath);
                    mTypefaces.put(typefaceAssetPath, typeface);
                }

                setTypeface(typeface);
            }

            // Returns the TypedArray to its pool, so this must come after the last read from it.
            styledAttributes.recycle();
        }

    }

}
