package app.data2

import app.datastore.core.DataSource
import app.datastore.core.ProducerInput

/**
 * A [DataSource] that delegates to a producer lambda.
 */
class ProducedDataSource<T>(private val produceNewData: ProducerInput.() -> T) : DataSource<T> {
    /**
     * Runs the lambda with the given input as its receiver, once for each produce call.
     */
    override fun produce(input: ProducerInput): T = produceNewData(input)
}
