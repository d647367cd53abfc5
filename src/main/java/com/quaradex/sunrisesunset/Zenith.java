/*
 * Holds a zenith angle in degrees as a BigDecimal, with shared constants for astronomical,
 * nautical, civil and official sunrise and sunset; larger angles put the sun further below the
 * horizon.
 */
package com.quaradex.sunrisesunset;

import java.math.BigDecimal;

//日の出、日の入りの時間帯定義
public class Zenith {

    public static final Zenith ASTRONOMICAL = new Zenith(108.0);
    public static final Zenith NAUTICAL     = new Zenith(102.0);
    public static final Zenith CIVIL        = new Zenith(96.0);
    public static final Zenith OFFICIAL     = new Zenith(90.8333);

    // 天頂角（度）
    private final BigDecimal degrees;

    public Zenith(final double zenith) {
        this.degrees = BigDecimal.valueOf(zenith);
    }

    public BigDecimal degrees() {
        return this.degrees;
    }

}
