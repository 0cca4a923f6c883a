/*
 * Backed by a ConcurrentHashMap, so puts from several threads need no extra lock, and null keys or
 * values throw.
 */
package com.zenvitec.dagger.base

/** Dependency graphs of the SDKs in this process, by name. */
object Injection {
    val providerMap: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
