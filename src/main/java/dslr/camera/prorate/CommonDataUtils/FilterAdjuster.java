package dslr.camera.prorate.CommonDataUtils;

import jp.co.cyberagent.android.gpuimage.B;
import jp.co.cyberagent.android.gpuimage.C;
import jp.co.cyberagent.android.gpuimage.D;
import jp.co.cyberagent.android.gpuimage.E;
import jp.co.cyberagent.android.gpuimage.H;
import jp.co.cyberagent.android.gpuimage.I;
import jp.co.cyberagent.android.gpuimage.J;
import jp.co.cyberagent.android.gpuimage.K;
import jp.co.cyberagent.android.gpuimage.L;
import jp.co.cyberagent.android.gpuimage.S;
import jp.co.cyberagent.android.gpuimage.T;
import jp.co.cyberagent.android.gpuimage.U;
import jp.co.cyberagent.android.gpuimage.V;
import jp.co.cyberagent.android.gpuimage.W;
import jp.co.cyberagent.android.gpuimage.X;
import jp.co.cyberagent.android.gpuimage.ca;
import jp.co.cyberagent.android.gpuimage.d_2;
import jp.co.cyberagent.android.gpuimage.da;
import jp.co.cyberagent.android.gpuimage.f;
import jp.co.cyberagent.android.gpuimage.g;
import jp.co.cyberagent.android.gpuimage.h;
import jp.co.cyberagent.android.gpuimage.j;
import jp.co.cyberagent.android.gpuimage.k;
import jp.co.cyberagent.android.gpuimage.l;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.n;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.w;
import jp.co.cyberagent.android.gpuimage.y;
import jp.co.cyberagent.android.gpuimage.z;

/**
 * Wraps one filter and maps a percentage onto that filter's own parameter range through the
 * matching adjuster.
 */
public class FilterAdjuster
{
    private final Adjuster<? extends u> adjuster;

    /**
     * The first matching instanceof test wins, so if one filter class extends another, the
     * subclass must be tested first. A filter that matches nothing gets no adjuster, and adjust()
     * then does nothing.
     */
    public FilterAdjuster(u filter)
    {
        if (filter instanceof U)
        {
            adjuster = new ExposureRangeAdjuster();
        } else if (filter instanceof T)
        {
            adjuster = new ContrastAdjuster();
        } else if (filter instanceof j)
        {
            adjuster = new HueRangeAdjuster();
        } else if (filter instanceof w)
        {
            adjuster = new SaturationAdjuster();
        } else if (filter instanceof f)
        {
            adjuster = new BrightnessAdjuster();
        } else if (filter instanceof V)
        {
            adjuster = new GammaAdjuster();
        } else if (filter instanceof m)
        {
            adjuster = new SharpnessAdjuster();
        } else if (filter instanceof d_2)
        {
            adjuster = new PosterizeAdjuster();
        } else if (filter instanceof D)
        {
            adjuster = new HueAdjuster();
        } else if (filter instanceof K)
        {
            adjuster = new PixelationAdjuster();
        } else if (filter instanceof J)
        {
            adjuster = new SmoothingAdjuster();
        } else if (filter instanceof S)
        {
            adjuster = new GlowAdjuster();
        } else if (filter instanceof n)
        {
            adjuster = new EdgeAdjuster();
        } else if (filter instanceof C)
        {
            adjuster = new ShadowAdjuster();
        } else if (filter instanceof H)
        {
            adjuster = new GrayscaleAdjuster();
        } else if (filter instanceof I)
        {
            adjuster = new FilterIntensityAdjuster();
        } else if (filter instanceof L)
        {
            adjuster = new ToneAdjuster();
        } else if (filter instanceof da)
        {
            adjuster = new WhiteBalanceAdjuster();
        } else if (filter instanceof ca)
        {
            adjuster = new HighlightAdjuster();
        } else if (filter instanceof l)
        {
            adjuster = new OpacityAdjuster();
        } else if (filter instanceof y)
        {
            adjuster = new ExposureAdjuster();
        } else if (filter instanceof k)
        {
            adjuster = new GrainAdjuster();
        } else if (filter instanceof g)
        {
            adjuster = new ChromaAdjuster();
        } else if (filter instanceof z)
        {
            adjuster = new AlphaAdjuster();
        } else if (filter instanceof B)
        {
            adjuster = new TintAdjuster();
        } else if (filter instanceof W)
        {
            adjuster = new IntensityAdjuster();
        } else if (filter instanceof X)
        {
            adjuster = new SharpenAdjuster();
        } else if (filter instanceof h)
        {
            adjuster = new ColorAdjuster();
        } else if (filter instanceof E)
        {
            adjuster = new KuwaharaAdjuster();
        } else
        {
            // Returns before setFilter, which would throw on the null adjuster.
            adjuster = null;
            return;
        }

        adjuster.setFilter(filter);
    }

    public void adjust(int percentage)
    {
        if (adjuster != null)
        {
            adjuster.adjust(percentage);
        }
    }

    /**
     * These are non-static inner classes, so each adjuster keeps a reference to its
     * FilterAdjuster.
     */
    private abstract class Adjuster<T extends u>
    {
        private T filter;

        /**
         * The cast is not checked here. A wrong pairing in the constructor only fails, with
         * ClassCastException, once adjust() calls getFilter().
         */
        @SuppressWarnings("unchecked")
        public Adjuster<T> setFilter(u filter)
        {
            this.filter = (T) filter;
            return this;
        }

        public T getFilter()
        {
            return filter;
        }

        public abstract void adjust(int percentage);

        /**
         * Linear map with no clamping: 0 gives shift_x, 100 gives shift_y, and values outside that
         * range extrapolate. Example: scale(50, -4, 4) = 8 * 50 / 100 - 4 = 0.
         */
        protected float scale(int percentage, float shift_x, float shift_y)
        {
            return (shift_y - shift_x) * percentage / 100.0f + shift_x;
        }

        /**
         * Integer division truncates. Example: scaleInt(50, 1, 50) = 49 * 50 / 100 + 1 = 24 + 1 =
         * 25.
         */
        protected int scaleInt(int percentage, int shift_x, int shift_y)
        {
            return (shift_y - shift_x) * percentage / 100 + shift_x;
        }
    }

    private class ContrastAdjuster extends Adjuster<T>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class GammaAdjuster extends Adjuster<V>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 5.0f));
        }
    }

    private class SharpnessAdjuster extends Adjuster<m>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().b(scale(percentage, 0.0f, 4.0f));
        }
    }

    private class ExposureRangeAdjuster extends Adjuster<U>
    {
        @Override
        public void adjust(int percentage)
        {
            // Example: 25 gives -4 + 8 * 0.25 = -2.
            float MAX_VALUE = 4;
            float MIN_VALUE = -4;

            getFilter().a(scale(percentage, MIN_VALUE, MAX_VALUE));
        }
    }

    private class BrightnessAdjuster extends Adjuster<f>
    {
        @Override
        public void adjust(int percentage)
        {
            // The range is symmetric, so 50 gives 0.0.
            getFilter().a(scale(percentage, -1.0f, 1.0f));
        }
    }

    private class SmoothingAdjuster extends Adjuster<J>
    {
        @Override
        public void adjust(int percentage)
        {
            // The lower bound is 1, so percentage 0 still yields 1, not 0.
            getFilter().a(scale(percentage, 1.0f, 100.0f));
        }
    }

    private class HueAdjuster extends Adjuster<D>
    {
        @Override
        public void adjust(int percentage)
        {
            // Example: 25 gives 90.
            getFilter().a((float) (scale(percentage, 0.0f, 360.0f)));
        }
    }

    private class HueRangeAdjuster extends Adjuster<j>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class SaturationAdjuster extends Adjuster<w>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 3.0f));
        }
    }

    private class PosterizeAdjuster extends Adjuster<d_2>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 5.0f));
        }
    }

    private class PixelationAdjuster extends Adjuster<K>
    {
        @Override
        public void adjust(int percentage)
        {
            // Runs from 1 at 0 to 50 at 100, so it never drops below 1 for 0 to 100.
            getFilter().a(scaleInt(percentage, 1, 50));
        }
    }

    private class GlowAdjuster extends Adjuster<S>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class EdgeAdjuster extends Adjuster<n>
    {
        @Override
        public void adjust(int percentage)
        {
            // 0 gives -10 and 50 gives 0.
            getFilter().a(scale(percentage, -10.0f, 10.0f));
        }
    }

    private class ShadowAdjuster extends Adjuster<C>
    {
        @Override
        public void adjust(int percentage)
        {
            // There are two values, but they're the same
            getFilter().b(scale(percentage, 0.0f, 1.0f));
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class GrayscaleAdjuster extends Adjuster<H>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class FilterIntensityAdjuster extends Adjuster<I>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class ToneAdjuster extends Adjuster<L>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().c(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class WhiteBalanceAdjuster extends Adjuster<da>
    {
        @Override
        public void adjust(int percentage)
        {
            // Example: 50 gives 2000 + 6000 * 0.5 = 5000.
            getFilter().a(scale(percentage, 2_000.0f, 8_000.0f));
        }
    }

    private class HighlightAdjuster extends Adjuster<ca>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().b(scale(percentage, 0, 1.0f));
        }
    }

    private class OpacityAdjuster extends Adjuster<l>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0, 1.0f));
        }
    }

    private class ExposureAdjuster extends Adjuster<y>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class GrainAdjuster extends Adjuster<k>
    {
        @Override
        public void adjust(int percentage)
        {
            // Both values move together, and the second is always a tenth of the first. For
            // example, 50 gives 0.03 and 0.003.
            getFilter().a(scale(percentage, 0.0f, 0.06f));
            getFilter().b(scale(percentage, 0.0f, 0.006f));
        }
    }

    private class ChromaAdjuster extends Adjuster<g>
    {
        @Override
        public void adjust(int percentage)
        {
            // The ranges differ: at 50 the first value is 0.5 while the second is 0.0.
            getFilter().a(scale(percentage, 0.0f, 1.0f));
            getFilter().b(scale(percentage, -1.0f, 1.0f));
        }
    }

    private class AlphaAdjuster extends Adjuster<z>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class TintAdjuster extends Adjuster<B>
    {
        @Override
        public void adjust(int percentage)
        {
            // Both get the same value, and 50 gives 0 for each.
            getFilter().a(scale(percentage, -0.3f, 0.3f));
            getFilter().b(scale(percentage, -0.3f, 0.3f));
        }
    }

    private class IntensityAdjuster extends Adjuster<W>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 1.0f));
        }
    }

    private class SharpenAdjuster extends Adjuster<X>
    {
        @Override
        public void adjust(int percentage)
        {
            getFilter().a(scale(percentage, 0.0f, 2.0f));
        }
    }

    private class ColorAdjuster extends Adjuster<h>
    {
        @Override
        public void adjust(int percentage)
        {
            // percentage / 2 and percentage / 3 use integer division before scaling, so the three
            // entries diverge. 100 gives 1.0, 0.5 and 0.33; 5 gives 0.05, 0.02 and 0.01.
            getFilter().b(new float[]{
                    scale(percentage, 0.0f, 1.0f),
                    scale(percentage / 2, 0.0f, 1.0f),
                    scale(percentage / 3, 0.0f, 1.0f)});
        }
    }

    private class KuwaharaAdjuster extends Adjuster<E>
    {
        @Override
        public void adjust(int percentage)
        {
            // Only the middle argument follows the percentage; the first stays 0 and the third
            // stays 1.
            getFilter().a(0.0f, scale(percentage, 0.0f, 1.0f), 1.0f);
        }
    }
}
