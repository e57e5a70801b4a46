package com.norderia.photoselling;

/** Bindable property and variable ids (normally generated; the binding classes rely on these values). */
public class BR {
    /**
     * Id 0 means every property at once: a change reported with _all marks the whole watched
     * object dirty in the bindings.
     */
    public static final int _all = 0;
    public static final int account = 1;
    public static final int current = 2;
    public static final int imageUrl = 3;
    public static final int loading = 4;
    public static final int name = 5;
    public static final int notification = 6;
    public static final int photo = 7;
    public static final int plan = 8;
    public static final int transaction = 9;
    public static final int user = 10;
}
