// Stand-in for the Peltedor stories SDK's configuration, written from the members the app reads.
package com.fentavio.peltedor.config

class PeltedorConfig(
    val isTestMode: Boolean = false,
    val labels: Set<String>? = null,
    val customParameter: String? = null,
    val locale: String? = null,
)
