/*
 * Shared mutable parameter values and option names that are merged into Search View payloads.
 */
package com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation

object OptionsAndParametersStore {

    val parameterValues: MutableMap<String, Any> = mutableMapOf()

    val options: MutableList<String> = mutableListOf()

}
