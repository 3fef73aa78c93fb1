package com.eldaren.privacyagreement;

/**
 * An auto-generated mapping of int-based resources(such as layout files) to String-based ones.
 */
@SuppressWarnings("unused")
public class BR {
    /**
     * 0 is the id meaning every bound variable.
     */
    public static final int _all = 0;

    public static final int isBlackTitle = 1;

    public static final int mViewModel = 2;
}
