// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.helpers

/** A value that observers are told about each time it is set. */
class Observable<T> {
    fun interface Observer<T> {
        fun update(value: T)
    }

    private val observers = mutableListOf<Observer<T>>()

    fun addObserver(observer: Observer<T>) {
        observers += observer
    }

    fun removeObserver(observer: Observer<T>) {
        observers -= observer
    }

    fun notifyObservers(value: T) = observers.toList().forEach { it.update(value) }
}
