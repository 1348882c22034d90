/*
 * Maps a scale type to a display title from string resources, falling back to the type's toString.
 */
package app.theory.scales;

import android.content.Context;

import com.calrovik.musictheoryscales.R;

import app.music.impl.Scale;

public class ScaleTitles {
  public static String getScaleTitle(Context context, Scale.ScaleType scaleType) {
    switch(scaleType) {
      case Major:
        return context.getString(R.string.ScaleTitleMajor);
      case MelodicMinor:
        return context.getString(R.string.ScaleTitleMelodic);
      case HarmonicMinor:
        return context.getString(R.string.ScaleTitleHarmonic);
      case HarmonicMajor:
        return context.getString(R.string.ScaleTitleHarmonicMajor);
    }
    // Reached by any type without a case above; a null scaleType throws NullPointerException at
    // the switch instead.
    return scaleType.toString();
  }
}
