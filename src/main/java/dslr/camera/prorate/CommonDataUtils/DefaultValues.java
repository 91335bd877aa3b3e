package dslr.camera.prorate.CommonDataUtils;

public class DefaultValues
{
    /**
     * Public mutable statics; any class can change these shared values.
     */
    public static int alpha = 333;
    public static int beta = 141;
    public static int gamma = 242;
    public static int delta = 343;
    public static int epsilon = 545;
    public static int zeta = 121;
    public static int eta = 131;
}
