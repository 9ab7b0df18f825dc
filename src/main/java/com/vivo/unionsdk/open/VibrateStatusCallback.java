/*
 * Told whether the device's Vibrator reports vibration hardware.
 */
package com.vivo.unionsdk.open;

public interface VibrateStatusCallback {
    void onVibrateStatus(boolean hasVibrator);
}
