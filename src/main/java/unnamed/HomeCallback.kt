package unnamed

/**
 * A callback HomeViewModel hands to its jobs; [kind] 0 is the app update download's progress
 * (0 to 1), which the update screen shows.
 */
class HomeCallback(private val viewModel: HomeViewModel, private val kind: Int) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        viewModel.progress.value = progress
    }
}
