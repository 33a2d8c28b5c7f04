/*
 * Two-valued choice between a low-power and a high-speed setting.
 */
package app.mode;

public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED
}
