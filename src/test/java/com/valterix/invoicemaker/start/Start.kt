package com.valterix.invoicemaker.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Starts the app under Robolectric: runs StartRun with JUnit's runner (see README). */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
