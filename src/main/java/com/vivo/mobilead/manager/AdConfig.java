/*
 * Holds four flags that record which third-party ad platforms the app has enabled; each is false
 * until its setter runs. AdManager owns the one instance, and the GDT, KS and TT probe classes
 * read three of these flags.
 */
package com.vivo.mobilead.manager;

/**
 * 应用启用的第三方广告平台，应用设置前均为关闭
 */
public class AdConfig {
    private boolean gdt;
    private boolean ks;
    private boolean tt;
    private boolean third;

    public boolean isGdt() {
        return gdt;
    }

    public void setGdt(boolean gdt) {
        this.gdt = gdt;
    }

    public boolean isKs() {
        return ks;
    }

    public void setKs(boolean ks) {
        this.ks = ks;
    }

    public boolean isTt() {
        return tt;
    }

    public void setTt(boolean tt) {
        this.tt = tt;
    }

    public boolean isThird() {
        return third;
    }

    public void setThird(boolean third) {
        this.third = third;
    }
}
