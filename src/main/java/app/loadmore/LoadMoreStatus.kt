package app.loadmore

/**
 * Each value maps to exactly one visible footer view in LoadMoreViewHelper; adding a value
 * requires a new branch there.
 */
enum class LoadMoreStatus {

    /*** 加载更多完成  */
    Complete,

    /*** 正在加载  */
    Loading,

    /*** 加载失败  */
    Fail,

    /*** 加载全部完成  */
    End
}
