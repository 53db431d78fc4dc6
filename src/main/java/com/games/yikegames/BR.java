package com.games.yikegames;

/**
 * What the data-binding compiler generates: the ids of the layouts' variables, which the bindings
 * pass to notifyPropertyChanged.
 */
public class BR {
    /**
     * _all (0) means every property at once. Each id here needs a matching entry in
     * DataBinderMapperImpl.BrNames.
     */
    public static final int _all = 0;

    public static final int checkApp = 1;

    public static final int dialogMsg = 2;

    public static final int goods = 3;

    public static final int hot = 4;

    public static final int category = 5;

    public static final int popup = 6;
}
