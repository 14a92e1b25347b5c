/*
 * Three predictive-back choices: allow, prevent when empty, or prevent.
 */
package unnamed;

public enum PredictiveBackPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
