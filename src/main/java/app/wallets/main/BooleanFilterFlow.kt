/*
 * Wraps a Boolean flow so that collectors see only true values: each upstream emission goes
 * through BooleanFilterCollector, which drops every false one.
 */
package app.wallets.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		upstream.collect(BooleanFilterCollector(collector))
	}

	class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) :
		FlowCollector<Boolean> {

		override suspend fun emit(value: Boolean) {
			if (value) {
				collector.emit(value)
			}
		}
	}
}
