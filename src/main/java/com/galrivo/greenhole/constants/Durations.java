package com.galrivo.greenhole.constants;

/**
 * These are long because three seconds, 3,000,000,000 ns, already exceeds the int range.
 */
public final class Durations {

	/** The duration of a second, expressed in nanoseconds */
    public static long ONE_SECOND_NANOS = 1000000000L;

    /** The duration of half a second, expressed in nanoseconds */
    public static long HALF_SECOND_NANOS = 500000000L;

}
