/*
 * Gives view models one coroutine scope and a request helper that turns a server call into a
 * BaseMvvmUiState for a callback. onCleared cancels the scope, which stops every request still
 * running.
 */
package com.garrora.xes.app.common.ktx.base

import androidx.lifecycle.ViewModel
import com.garrora.xes.app.netbusiness.model.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * Lives as long as the view model; its work runs on the main thread after the caller's own call returns, so an
     * answer never reaches the caller's screen inside that call (as it could if the server answered before the
     * request suspended).
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Runs a server call and hands its answer, or the failure to get one, to [result] on the main thread. */
    fun <T> request(call: suspend () -> BaseResponse<T>, result: (BaseMvvmUiState<T>) -> Unit): Job =
        scope.launch {
            val state = try {
                call().let { BaseMvvmUiState(it.isSuccess, it.data, it.msg, it.requestId) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseMvvmUiState<T>(false, null, NET_ERROR, null)
            }
            result(state)
        }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * This is the message handed to result when the call throws.
         */
        const val NET_ERROR = "网络异常，请稍后再试"
    }
}
