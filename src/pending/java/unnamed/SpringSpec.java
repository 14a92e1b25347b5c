/*
 * A spring animation spec for floats that hands value and velocity to a SpringSolver and estimates
 * how long the spring takes to settle. The constructor checks the damping ratio and stores it,
 * along with the square root of the stiffness as the solver's natural frequency. valueAt and
 * velocityAt set the solver's scale to the target, solve, and unpack one long: the low 32 bits are
 * the value and the high 32 bits the velocity, each as float bits. durationNanos solves the
 * spring's characteristic equation and looks for the time at which the displacement, measured in
 * threshold units, falls to 1.
 */
package unnamed;

public final class SpringSpec implements VectorSpec {
    public final float visibilityThreshold;
    public final SpringSolver solver;

    public SpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringSolver solver = new SpringSolver();
        solver.scale = 1.0f;
        // These starting values (scale 1, frequency sqrt(50), damping 1) are all replaced below,
        // except that scale stays 1 until valueAt or velocityAt sets it.
        solver.natFreq = Math.sqrt(50.0);
        solver.dampingRatio = 1.0f;
        // Only a negative ratio fails. Zero is allowed, and it makes durationNanos report the
        // largest duration it can.
        if (dampingRatio < 0.0f) {
            ComposeAssert.failArgument("Damping ratio must be non-negative");
            throw null;
        }
        solver.dampingRatio = dampingRatio;
        solver.finished = false;
        if (((float) (solver.natFreq * solver.natFreq)) <= 0.0f) {
            ComposeAssert.failArgument("Spring stiffness constant must be positive.");
            throw null;
        }
        // natFreq holds the square root of the stiffness; a stiffness of 1500 gives about 38.73.
        solver.natFreq = Math.sqrt(stiffness);
        solver.finished = false;
        this.solver = solver;
    }

    @Override
    public float endVelocity(float startVelocity, float endValue, float epsilon) {
        // Reports zero end velocity whatever the inputs are.
        return 0.0f;
    }

    @Override
    public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
        double naturalFrequencyD = this.solver.natFreq;
        // Squaring natFreq gives back the stiffness, for example 38.73 squared is about 1500.
        float naturalFrequency = (float) (naturalFrequencyD * naturalFrequencyD);
        float dampingRatio = this.solver.dampingRatio;
        float thresh = this.visibilityThreshold;
        // Displacement and velocity are divided by the threshold, so "settled" becomes "magnitude
        // below 1". For example a start of 0, a target of 100 and a threshold of 0.01 give a delta
        // of -10000.
        double delta = (double) ((initialValue - targetValue) / thresh);
        double velocity = (double) (initialVelocity / thresh);
        long durationMs;
        if (dampingRatio == 0.0f) {
            // An undamped spring never settles. Dividing Long.MAX_VALUE by one million keeps the
            // final multiplication back to nanoseconds from overflowing.
            durationMs = Long.MAX_VALUE / 1000000;
        } else {
            double stiffness = naturalFrequency;
            double damping = dampingRatio;
            // criticalTerm is 2 * zeta * sqrt(k), so the discriminant is 4k(zeta^2 - 1), and its
            // sign shows whether zeta is above, at or below 1. With k = 1500 and zeta = 0.5,
            // criticalTerm is about 38.73 and the discriminant is 1500 - 6000 = -4500.
            double criticalTerm = Math.sqrt(stiffness) * (damping * 2.0);
            double discriminant = criticalTerm * criticalTerm - stiffness * 4.0;
            double negCritical = -criticalTerm;
            ComplexRoot firstRoot;
            // The roots are (-criticalTerm +/- sqrt(discriminant)) / 2. A negative discriminant
            // gives a complex pair whose imaginary part is sqrt(|discriminant|) / 2.
            if (discriminant < 0.0d) {
                firstRoot = new ComplexRoot(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                firstRoot = new ComplexRoot(Math.sqrt(discriminant), 0.0d);
            }
            // The first root takes the + sign; with k = 1500 and zeta = 0.5 it is about -19.36 +
            // 33.54i.
            firstRoot.real = (firstRoot.real + negCritical) * 0.5d;
            firstRoot.imag *= 0.5d;
            ComplexRoot secondRoot;
            if (discriminant < 0.0d) {
                secondRoot = new ComplexRoot(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                secondRoot = new ComplexRoot(Math.sqrt(discriminant), 0.0d);
            }
            // The second root takes the - sign, giving the conjugate or, when the roots are real,
            // the more negative one.
            double negatedReal = secondRoot.real * -1.0d;
            double negatedImag = secondRoot.imag * -1.0d;
            secondRoot.real = (negatedReal + negCritical) * 0.5d;
            secondRoot.imag = negatedImag * 0.5d;
            // Already at the target with no velocity, so the duration is 0.
            if (delta == 0.0d && velocity == 0.0d) {
                durationMs = 0L;
            } else {
                // The motion is mirrored so the displacement is positive, and the velocity is
                // flipped to match, so the code below handles only one sign.
                if (delta < 0.0d) {
                    velocity = -velocity;
                }
                double absDelta = Math.abs(delta);
                double root1 = firstRoot.real;
                double timeDelta = Double.MAX_VALUE;
                double upper;
                // Here x(t) = c1 * e^(root2 * t) + c2 * e^(root1 * t). The constants are chosen so
                // that x(0) = absDelta and x'(0) = velocity.
                if (damping > 1.0d) {
                    // overdamped: two real roots
                    double root2 = secondRoot.real;
                    double rootDiff = root1 - root2;
                    double thresholdSign = 1.0d;
                    double c1 = (root1 * absDelta - velocity) / rootDiff;
                    double c2 = absDelta - c1;
                    // Each starting guess is the time at which one term alone falls to 1; the
                    // later of the finite guesses is kept.
                    upper = Math.log(Math.abs(1.0d / c2)) / root1;
                    double upperAlt = Math.log(Math.abs(1.0d / c1)) / root2;
                    if (!Double.isInfinite(upper) && !Double.isNaN(upper)) {
                        if (!Double.isInfinite(upperAlt) && !Double.isNaN(upperAlt)) {
                            upper = Math.max(upper, upperAlt);
                        }
                    } else {
                        upper = upperAlt;
                    }
                    double c2Root1 = c2 * root1;
                    // This is the time at which x'(t) = 0, found by solving c1 * root2 * e^(root2
                    // * t) = -c2 * root1 * e^(root1 * t).
                    double extremumTime = Math.log(c2Root1 / (-c1 * root2)) / (root2 - root1);
                    if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0d)) {
                        if (extremumTime > 0.0d) {
                            double firstTerm = Math.exp(root1 * extremumTime) * c2;
                            // If the overshoot at the extremum stays above -1, the search is for x
                            // reaching +1 (thresholdSign -1). Otherwise it is for x rising back to
                            // -1, starting from the inflection point, where x''(t) = 0.
                            if (-(Math.exp(extremumTime * root2) * c1 + firstTerm) < 1.0d) {
                                if (c1 > 0.0d && c2 < 0.0d) {
                                    upper = 0.0d;
                                }
                                thresholdSign = -1.0d;
                            } else {
                                upper = Math.log(-(c1 * root2 * root2) / (c2Root1 * root1)) / rootDiff;
                            }
                        } else {
                            upper = Math.log(-(c1 * root2 * root2) / (c2Root1 * root1)) / rootDiff;
                        }
                    } else {
                        // With no positive extremum the motion is monotone, so the only crossing
                        // to find is x = 1.
                        thresholdSign = -1.0d;
                    }
                    double slopeFirst = Math.exp(root1 * upper) * c2Root1;
                    double c1Root2 = c1 * root2;
                    // Newton's method is skipped when the slope at the starting guess is almost
                    // zero, because dividing by it would throw the estimate far off.
                    if (!(Math.abs(Math.exp(root2 * upper) * c1Root2 + slopeFirst) < 0.0001d)) {
                        // Newton iterations towards the threshold crossing
                        int iterations = 0;
                        // Iteration stops once a step moves less than 0.001 or after 100 steps.
                        while (timeDelta > 0.001d && iterations < 100) {
                            iterations++;
                            double exponent1 = root1 * upper;
                            double term1 = Math.exp(exponent1) * c2;
                            double exponent2 = root2 * upper;
                            double value = Math.exp(exponent2) * c1 + term1 + thresholdSign;
                            double slope1 = Math.exp(exponent1) * c2Root1;
                            // Newton step: t minus (x(t) + thresholdSign) / x'(t).
                            double nextUpper = upper - value / (Math.exp(exponent2) * c1Root2 + slope1);
                            timeDelta = Math.abs(upper - nextUpper);
                            upper = nextUpper;
                        }
                    }
                } else if (damping < 1.0d) {
                    // underdamped: envelope of the oscillation
                    double c1 = (velocity - root1 * absDelta) / firstRoot.imag;
                    upper = Math.log(1.0d / Math.sqrt(c1 * c1 + absDelta * absDelta)) / root1;
                } else {
                    // critically damped: repeated real root
                    double root1Delta = root1 * absDelta;
                    double c2 = velocity - root1Delta;
                    // The first guess drops the t term. The second guess handles the t * e^(root1
                    // * t) term with six fixed-point rounds of t = ln(1/|c2|) - ln(|t / root1|).
                    upper = Math.log(Math.abs(1.0d / absDelta)) / root1;
                    double logInverse = Math.log(Math.abs(1.0d / c2));
                    double upperAlt = logInverse;
                    for (int i = 0; i < 6; i++) {
                        upperAlt = logInverse - Math.log(Math.abs(upperAlt / root1));
                    }
                    double upperAlt2 = upperAlt / root1;
                    if (!Double.isInfinite(upper) && !Double.isNaN(upper)) {
                        if (!Double.isInfinite(upperAlt2) && !Double.isNaN(upperAlt2)) {
                            upper = Math.max(upper, upperAlt2);
                        }
                    } else {
                        upper = upperAlt2;
                    }
                    // This is the time at which x'(t) = 0 for the repeated-root solution.
                    double extremumTime = -(root1Delta + c2) / (root1 * c2);
                    double exponent = root1 * extremumTime;
                    double offsetTerm = Math.exp(exponent) * absDelta;
                    double checkVal = Math.exp(exponent) * (c2 * extremumTime) + offsetTerm;
                    double thresholdSign;
                    if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0d)) {
                        // The choice of target mirrors the overdamped case; -2 / root1 - absDelta
                        // / c2 is where x''(t) = 0.
                        if (extremumTime > 0.0d && -checkVal < 1.0d) {
                            thresholdSign = -1.0d;
                            upper = c2 < 0.0d && absDelta > 0.0d ? 0.0d : upper;
                        } else {
                            upper = -(2.0d / root1) - absDelta / c2;
                            thresholdSign = 1.0d;
                        }
                    } else {
                        thresholdSign = -1.0d;
                    }
                    int iterations = 0;
                    while (timeDelta > 0.001d && iterations < 100) {
                        iterations++;
                        double exponentAt = root1 * upper;
                        double nextUpper = upper - (Math.exp(exponentAt) * (c2 * upper + absDelta) + thresholdSign)
                                / (Math.exp(exponentAt) * ((exponentAt + 1.0d) * c2 + root1Delta));
                        timeDelta = Math.abs(upper - nextUpper);
                        upper = nextUpper;
                    }
                }
                // Seconds are truncated to whole milliseconds, so 0.4830 becomes 483.
                durationMs = (long) (upper * 1000.0d);
            }
        }
        // Converts milliseconds back to nanoseconds.
        return durationMs * 1000000;
    }

    @Override
    public float valueAt(long playTime, float start, float end, float startVelocity) {
        // Nanoseconds are truncated to whole milliseconds; 16666666 ns becomes 16.
        long playTimeMillis = playTime / 1000000;
        SpringSolver vals = this.solver;
        // The shared solver's scale is overwritten with the target on every call before it solves.
        vals.scale = end;
        // The low 32 bits of the result are the value's float bits.
        return Float.intBitsToFloat((int) (vals.solve(start, startVelocity, playTimeMillis) & 0xFFFFFFFFL));
    }

    @Override
    public float velocityAt(long playTime, float start, float end, float velocity) {
        long playTimeMillis = playTime / 1000000;
        SpringSolver vals = this.solver;
        vals.scale = end;
        // The high 32 bits of the same packed result are the velocity's float bits.
        return Float.intBitsToFloat((int) (vals.solve(start, velocity, playTimeMillis) >> 32));
    }
}
