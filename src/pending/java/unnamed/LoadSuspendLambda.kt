/*
 * Suspends while one of three animatables runs to 1 with a fade spec chosen by mode; any other
 * mode runs animX back to 0 over 150.
 */
package unnamed

internal suspend fun DragAnimationState.loadAnimation(
	mode: Int,
) {
	when (mode) {
		0 -> {
			animX.runAnimation(
				1f,
				AppUtils.createFadeSpec(75, easing = AnimationEasings.secondary)
			)
		}

		1 -> {
			animY.runAnimation(
				1f,
				AppUtils.createFadeSpec(225, easing = AnimationEasings.primary)
			)
		}

		2 -> {
			animZ.runAnimation(
				1f,
				AppUtils.createFadeSpec(225, easing = AnimationEasings.secondary)
			)
		}

		else -> {
			animX.runAnimation(
				0f,
				AppUtils.createFadeSpec(150, easing = AnimationEasings.secondary)
			)
		}
	}
}
