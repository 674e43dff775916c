// Stand-in for the Peltedor stories SDK's init object, written from the app's callers.
package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

class PeltedorInit(val storyToken: String, val config: PeltedorConfig = PeltedorConfig())
