package space

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.o_2

/**
 * All endpoints take a request body and return the raw model, which callers parse themselves.
 */
interface SpaceApi {

    /**
     * 校验界面元素
     */
    @o_2("check/checkElement")
    fun checkElement(@tc.a params: RequestBody): d_2<OriginalModel>

    /**
     * 批量保存用户选中的space
     */
    @o_2("space/saveBatchSelectedSpace")
    fun saveBatchSelectedSpace(@tc.a params: RequestBody): d_2<OriginalModel>

    /**
     * 获取 space 列表
     */
    @o_2("space/listExternalSpaceWithSelected")
    fun listExternalSpaceWithSelected(@tc.a params: RequestBody): d_2<OriginalModel>

}
