/*
 * One deque shared by all callers: push and pop both work at its tail, so scenes come off in
 * reverse order of pushing.
 */
package com.elbevio.business.util

/** The scene codes of the pages open now, the latest on top: a page pushes its scenes and pops them when it closes. */
object SceneStackManager {
    private val scenes = ArrayDeque<String>()

    @JvmStatic
    fun push(scene: String) = scenes.addLast(scene)

    /** Takes the latest scene off; none when the stack is empty. */
    @JvmStatic
    fun pop(): String? = scenes.removeLastOrNull()
}
