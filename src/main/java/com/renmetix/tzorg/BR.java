package com.renmetix.tzorg;

/** The data binding variable ids; _all stands for every property of an observed object. */
public final class BR {
    public static final int _all = 0;
}
