/*
 * Observable index held for an a_2 header; null assignments do nothing, while a non-null index
 * calls d.f with the result of i.c and d.b with that index's item, or null when a() is null.
 */
package ui.listeners

import app.delegate.ObservableProperty
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import kotlin.reflect.KProperty

class HeaderIndexBinder : ObservableProperty<Int?> {

    constructor(header: a_2) : super(null) {
        this.header = header
    }

    public override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        val index = newValue
        if (index != null) {
            val this_ = header
            this_.d.f(this_.i.c(this_, a_2.p[1]))
            this_.d.b(this_.a()?.items?.get(index))
        }
    }

    private val header: a_2
}
