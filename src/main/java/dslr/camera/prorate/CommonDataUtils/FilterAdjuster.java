/*
 * Turns a percentage into a setting on a GPUImage filter. The constructor picks an Adjuster
 * subclass by the filter's runtime type and binds the filter to it. adjust then maps the
 * percentage linearly onto that subclass's own range and calls the filter's setter. A filter of
 * any other type leaves the adjuster null, and adjust ignores it. Percentages are not clamped, so
 * values outside 0 to 100 extrapolate beyond each range.
 */
package dslr.camera.prorate.CommonDataUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class FilterAdjuster
{
    /**
     * Null when the filter type has no matching branch; it is fixed for the object's lifetime.
     */
    private final Adjuster<? extends GPUImageFilter> adjuster;

    /**
     * Branches are tried in order and the first instanceof match wins, so a filter that belongs to
     * more than one listed type gets the earlier branch's adjuster. The early return skips
     * setFilter in the null case.
     */
    public FilterAdjuster(GPUImageFilter filter)
    {
        if (filter instanceof GPUImageSharpenFilter)
        {
            adjuster = new SharpnessAdjuster();
        } else if (filter instanceof GPUImageSepiaToneFilter)
        {
            adjuster = new SepiaAdjuster();
        } else if (filter instanceof GPUImageContrastFilter)
        {
            adjuster = new ContrastAdjuster();
        } else if (filter instanceof GPUImageGammaFilter)
        {
            adjuster = new GammaAdjuster();
        } else if (filter instanceof GPUImageBrightnessFilter)
        {
            adjuster = new BrightnessAdjuster();
        } else if (filter instanceof GPUImageSobelEdgeDetectionFilter)
        {
            adjuster = new SobelAdjuster();
        } else if (filter instanceof GPUImageEmbossFilter)
        {
            adjuster = new EmbossAdjuster();
        } else if (filter instanceof GPUImage3x3TextureSamplingFilter)
        {
            adjuster = new TextureSamplingAdjuster();
        } else if (filter instanceof GPUImageHueFilter)
        {
            adjuster = new HueAdjuster();
        } else if (filter instanceof GPUImagePosterizeFilter)
        {
            adjuster = new PosterizeAdjuster();
        } else if (filter instanceof GPUImagePixelationFilter)
        {
            adjuster = new PixelationAdjuster();
        } else if (filter instanceof GPUImageSaturationFilter)
        {
            adjuster = new SaturationAdjuster();
        } else if (filter instanceof GPUImageExposureFilter)
        {
            adjuster = new ExposureAdjuster();
        } else if (filter instanceof GPUImageHighlightShadowFilter)
        {
            adjuster = new HighlightShadowAdjuster();
        } else if (filter instanceof GPUImageMonochromeFilter)
        {
            adjuster = new MonochromeAdjuster();
        } else if (filter instanceof GPUImageOpacityFilter)
        {
            adjuster = new OpacityAdjuster();
        } else if (filter instanceof GPUImageRGBFilter)
        {
            adjuster = new RGBAdjuster();
        } else if (filter instanceof GPUImageWhiteBalanceFilter)
        {
            adjuster = new WhiteBalanceAdjuster();
        } else if (filter instanceof GPUImageVignetteFilter)
        {
            adjuster = new VignetteAdjuster();
        } else if (filter instanceof GPUImageDissolveBlendFilter)
        {
            adjuster = new DissolveBlendAdjuster();
        } else if (filter instanceof GPUImageGaussianBlurFilter)
        {
            adjuster = new GaussianBlurAdjuster();
        } else if (filter instanceof GPUImageCrosshatchFilter)
        {
            adjuster = new CrosshatchAdjuster();
        } else if (filter instanceof GPUImageBulgeDistortionFilter)
        {
            adjuster = new BulgeDistortionAdjuster();
        } else if (filter instanceof GPUImageGlassSphereFilter)
        {
            adjuster = new GlassSphereAdjuster();
        } else if (filter instanceof GPUImageHazeFilter)
        {
            adjuster = new HazeAdjuster();
        } else if (filter instanceof GPUImageSphereRefractionFilter)
        {
            adjuster = new SphereRefractionAdjuster();
        } else if (filter instanceof GPUImageSwirlFilter)
        {
            adjuster = new SwirlAdjuster();
        } else if (filter instanceof GPUImageColorBalanceFilter)
        {
            adjuster = new ColorBalanceAdjuster();
        } else if (filter instanceof GPUImageLevelsFilter)
        {
            adjuster = new LevelsAdjuster();
        } else
        {
            adjuster = null;
            return;
        }

        adjuster.setFilter(filter);
    }

    /**
     * Each call reapplies the setter; with no adjuster it is a no-op.
     */
    public void adjust(int percentage)
    {
        if (adjuster != null)
        {
            adjuster.adjust(percentage);
        }
    }

    /**
     * Holds the bound filter typed as T. Every subclass relies on setFilter having run first,
     * which the constructor does before any adjust call can reach it.
     */
    private abstract class Adjuster<T extends GPUImageFilter>
    {
        private T filter;

        @SuppressWarnings("unchecked")
        public Adjuster<T> setFilter(GPUImageFilter filter)
        {
            // The cast is unchecked because of erasure, so a mismatched filter would only fail at
            // the first getFilter use inside a subclass. The constructor's instanceof checks keep
            // each pairing consistent.
            this.filter = (T) filter;
            return this;
        }

        public T getFilter()
        {
            return filter;
        }

        public abstract void adjust(int percentage);

        /**
         * Linear map with 0 percent at shift_x and 100 at shift_y: scale(50, -4, 4) = 8 * 50 / 100
         * - 4 = 0, and scale(150, 0, 2) = 3.
         */
        protected float scale(int percentage, float shift_x, float shift_y)
        {
            return (shift_y - shift_x) * percentage / 100.0f + shift_x;
        }

        /**
         * Integer version where the division truncates, so scaleInt(50, 1, 50) = 2450 / 100 + 1 =
         * 25, and percentages 0 to 2 give 1.
         */
        protected int scaleInt(int percentage, int shift_x, int shift_y)
        {
            return (shift_y - shift_x) * percentage / 100 + shift_x;
        }
    }

    private class SepiaAdjuster extends Adjuster<GPUImageSepiaToneFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Intensity runs from 0 to 2; 50 percent gives 1.
            getFilter().setIntensity(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class SobelAdjuster extends Adjuster<GPUImageSobelEdgeDetectionFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Line size runs from 0 to 5; 20 percent gives 1.
            getFilter().setLineSize(scale(percentage, 0.0f, 5.0f));
        }
    }

    private class EmbossAdjuster extends Adjuster<GPUImageEmbossFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Intensity runs from 0 to 4; 25 percent gives 1.
            getFilter().setIntensity(scale(percentage, 0.0f, 4.0f));
        }
    }

    private class SharpnessAdjuster extends Adjuster<GPUImageSharpenFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            float MAX_VALUE = 4;
            float MIN_VALUE = -4;

            // Sharpness runs from -4 to 4, so 50 percent gives 0 and anything lower gives a
            // negative value.
            getFilter().setSharpness(scale(percentage, MIN_VALUE, MAX_VALUE));
        }
    }

    private class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Brightness runs from -1 to 1; 0 percent gives -1 and 50 gives 0.
            getFilter().setBrightness(scale(percentage, -1.0f, 1.0f));
        }
    }

    private class PixelationAdjuster extends Adjuster<GPUImagePixelationFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Pixel size runs from 1 to 100; 50 percent gives 50.5, which is not a whole number.
            getFilter().setPixel(scale(percentage, 1.0f, 100.0f));
        }
    }

    private class HueAdjuster extends Adjuster<GPUImageHueFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Hue runs from 0 to 360; 25 percent gives 90.
            getFilter().setHue(scale(percentage, 0.0f, 360.0f));
        }
    }

    private class ContrastAdjuster extends Adjuster<GPUImageContrastFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Contrast runs from 0 to 2; 50 percent gives 1.
            getFilter().setContrast(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class GammaAdjuster extends Adjuster<GPUImageGammaFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Gamma runs from 0 to 3; 50 percent gives 1.5.
            getFilter().setGamma(scale(percentage, 0.0f, 3.0f));
        }
    }

    private class TextureSamplingAdjuster extends Adjuster<GPUImage3x3TextureSamplingFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Uses the same 0 to 5 line-size mapping as the Sobel adjuster.
            getFilter().setLineSize(scale(percentage, 0.0f, 5.0f));
        }
    }

    private class PosterizeAdjuster extends Adjuster<GPUImagePosterizeFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Color levels run from 1 to 50 through scaleInt with truncation: 10 percent gives 49
            // * 10 / 100 + 1 = 5.
            getFilter().setColorLevels(scaleInt(percentage, 1, 50));
        }
    }

    private class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Saturation runs from 0 to 2; 50 percent gives 1.
            getFilter().setSaturation(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class ExposureAdjuster extends Adjuster<GPUImageExposureFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Exposure runs from -10 to 10; 50 percent gives 0 and 75 gives 5.
            getFilter().setExposure(scale(percentage, -10.0f, 10.0f));
        }
    }

    private class HighlightShadowAdjuster extends Adjuster<GPUImageHighlightShadowFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // There are two values, but they're the same
            getFilter().setShadows(scale(percentage, 0.0f, 1.0f));
            // Both calls take the 0 to 1 value, for example 0.3 at 30 percent.
            getFilter().setHighlights(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class MonochromeAdjuster extends Adjuster<GPUImageMonochromeFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Intensity equals percentage / 100.
            getFilter().setIntensity(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class OpacityAdjuster extends Adjuster<GPUImageOpacityFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Opacity equals percentage / 100.
            getFilter().setOpacity(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class RGBAdjuster extends Adjuster<GPUImageRGBFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Only red is set, from 0 to 1; green and blue are not touched here.
            getFilter().setRed(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class WhiteBalanceAdjuster extends Adjuster<GPUImageWhiteBalanceFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Temperature runs from 2000 to 8000; 50 percent gives 5000.
            getFilter().setTemperature(scale(percentage, 2_000.0f, 8_000.0f));
        }
    }

    private class VignetteAdjuster extends Adjuster<GPUImageVignetteFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Only the vignette start moves, from 0 to 1; the other vignette settings are not
            // touched here.
            getFilter().setVignetteStart(scale(percentage, 0, 1.0f));
        }
    }

    private class DissolveBlendAdjuster extends Adjuster<GPUImageDissolveBlendFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Mix runs from 0 to 1; 25 percent gives 0.25.
            getFilter().setMix(scale(percentage, 0, 1.0f));
        }
    }

    private class GaussianBlurAdjuster extends Adjuster<GPUImageGaussianBlurFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Blur size runs from 0 to 1, so 0 percent gives 0.
            getFilter().setBlurSize(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class CrosshatchAdjuster extends Adjuster<GPUImageCrosshatchFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Spacing (0 to 0.06) and line width (0 to 0.006) share the percentage, so width stays
            // a tenth of spacing: 50 percent gives 0.03 and 0.003.
            getFilter().setCrossHatchSpacing(scale(percentage, 0.0f, 0.06f));
            getFilter().setLineWidth(scale(percentage, 0.0f, 0.006f));
        }
    }

    private class BulgeDistortionAdjuster extends Adjuster<GPUImageBulgeDistortionFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Radius (0 to 1) and scale (-1 to 1) come from the same percentage: 50 percent gives
            // radius 0.5 with scale 0, and 0 percent gives radius 0 with scale -1.
            getFilter().setRadius(scale(percentage, 0.0f, 1.0f));
            getFilter().setScale(scale(percentage, -1.0f, 1.0f));
        }
    }

    private class GlassSphereAdjuster extends Adjuster<GPUImageGlassSphereFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Radius runs from 0 to 1.
            getFilter().setRadius(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class HazeAdjuster extends Adjuster<GPUImageHazeFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Distance and slope share the range -0.3 to 0.3, so both are 0 at 50 percent.
            getFilter().setDistance(scale(percentage, -0.3f, 0.3f));
            getFilter().setSlope(scale(percentage, -0.3f, 0.3f));
        }
    }

    private class SphereRefractionAdjuster extends Adjuster<GPUImageSphereRefractionFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Radius runs from 0 to 1, the same as in the glass sphere adjuster.
            getFilter().setRadius(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class SwirlAdjuster extends Adjuster<GPUImageSwirlFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Angle runs from 0 to 2; 50 percent gives 1.
            getFilter().setAngle(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class ColorBalanceAdjuster extends Adjuster<GPUImageColorBalanceFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // The three entries use the percentage, half of it and a third of it, each divided as
            // integers first: 75 percent gives 0.75, 37 / 100 = 0.37 and 25 / 100 = 0.25.
            getFilter().setMidtones(new float[]{
                    scale(percentage, 0.0f, 1.0f),
                    scale(percentage / 2, 0.0f, 1.0f),
                    scale(percentage / 3, 0.0f, 1.0f)});
        }
    }

    private class LevelsAdjuster extends Adjuster<GPUImageLevelsFilter>
    {
        @Override
        public void adjust(int percentage)
        {
            // Only the middle argument moves, from 0 to 1, while the first and third stay 0 and 1;
            // 40 percent gives setMin(0, 0.4, 1).
            getFilter().setMin(0.0f, scale(percentage, 0.0f, 1.0f), 1.0f);
        }
    }
}
