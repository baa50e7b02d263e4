package app.chat.ui2

/**
 * Suspend body that runs an M.l_2 block for [repository] inside a coroutine scope.
 */
class RepositoryRefreshAction(
    val repository: M.m_2,
    completion: rb.d_2?,
) : tb.i_2(2, completion), Ab.n_2 {

    var label = 0

    override fun d(value: Any?, completion: rb.d_2?): rb.d_2 {
        return RepositoryRefreshAction(repository, completion)
    }

    override fun j(result: Any?): Any? {
        val suspended = sb.a_2.COROUTINE_SUSPENDED
        val unit = nb.A_2.a
        // Label 0 is the first run, label 1 a resume after the block suspended; any other label
        // means resume came before invoke.
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call so a resume after suspension lands in branch 1 instead of
                // rerunning the block.
                label = 1
                val repo = this.repository
                val outcome = Rc.D_2.j(M.l_2(repo, null), this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }

    override fun l(scope: Any?, continuation: Any?): Any? {
        // A fresh instance per call keeps each run starting at label 0.
        return (d(scope as Rc.C_2, continuation as rb.d_2) as RepositoryRefreshAction).j(nb.A_2.a)
    }
}
