package cast

/**
 * The Cast service as a call without arguments sees it: the one request it sends.
 */
interface CastService {

    fun execute()
}
