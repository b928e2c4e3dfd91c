/*
 * Box wraps one nullable value and lets callers transform it through Mapper objects; an empty box
 * stays empty without calling the mapper. The nested mappers box, unbox or unpair values, and the
 * reducer passes on only changed, non-null values.
 */
package com.dalralix.coreutils

import android.util.Pair
import com.dalralix.coreutils.observable.Mapper
import com.dalralix.coreutils.reducers.Reducer

class Box<T>(private val value: T?) {
    fun getValue() = value

    fun valueNotNull(): Boolean {
        return value != null
    }

    fun <S> map(mapper: Mapper<T, S>?): Box<S> {
        return if (value == null) Box(null) else Box(mapper?.map(value))
    }

    /**
     * Unlike map, this returns null rather than an empty box when the mapper is null, and
     * otherwise returns whatever box the mapper gives.
     */
    fun <S> flatMap(mapper: Mapper<T, Box<S>>?): Box<S>? {
        return if (value == null) Box(null) else mapper?.map(value)
    }

    override fun toString(): String {
        return "<${javaClass.simpleName} ${value?.toString() ?: "null"}>"
    }

    class BoxMapper<T> : Mapper<T, Box<T>> {
        override fun map(arg: T): Box<T>? {
            return Box(arg)
        }
    }

    class UnboxMapper<T> : Mapper<Box<T>?, T?> {
        override fun map(arg: Box<T>?): T? {
            return arg?.getValue()
        }
    }

    class UnboxPair<T, S> : Mapper<Pair<Box<T>?, Box<S>?>?, Pair<T?, S?>?> {
        override fun map(arg: Pair<Box<T>?, Box<S>?>?): Pair<T?, S?>? {
            return Pair(arg?.first?.getValue(), arg?.second?.getValue())
        }
    }

    class BoxedChangeReducer<T> : Reducer<Box<T>?, Box<T>?> {
        override fun reduce(boxA: Box<T>?, boxB: Box<T>?): Box<T>? {
            if (boxA == null) return boxB
            if (boxB == null) return null

            val a = boxA.getValue()
            val b = boxB.getValue()
            // A null or unchanged value yields null. For example, a=2 and b=2 gives null, while
            // a=1 and b=2 gives boxB.
            return if (b != null && (a == null || a != b)) boxB else null
        }
    }

    companion object {
        fun <T> optionalUnbox(box: Box<T>?): T? {
            return box?.getValue()
        }
    }
}
