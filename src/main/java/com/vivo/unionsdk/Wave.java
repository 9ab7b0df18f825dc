package com.vivo.unionsdk;

/** Init's first step; nothing here needs starting. */
public class Wave {
    public static void init() {
    }
}
