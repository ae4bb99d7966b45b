package com.nhn.android.calendar.core.common.support.extension

/**
 * @receiver [Int] Source Int 의 수만큼 Int Action 실행
 * @param action 실행될 Action
 */
inline fun Int.repeat(action: (Int) -> Unit) {
    // A receiver of zero or less never runs action; indexes go from 0 to this - 1.
    for (index in 0 until this) {
        action(index)
    }
}

/** 1 : true, else : false*/
inline val Int.isOne: Boolean get() = this == 1
