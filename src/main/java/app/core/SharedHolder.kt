/*
 * Extends PageApp and keeps one lazily, synchronously created private instance of itself.
 */
package app.core

import app.base.PageApp

class SharedHolder:PageApp() {
    companion object{
        private val shared:Lazy<SharedHolder> = lazy (LazyThreadSafetyMode.SYNCHRONIZED) { SharedHolder() }
    }



}
