package com.veltevio.sdkf.core;

public class DebugFlags {
    /** Prints the stack traces of the errors the core only logs. */
    public static boolean enabled = false;
}
