/*
 * Passes a failure message and code to the service's error layout.
 */
package com.bradevel.loveknow.service

class InitHiViewErrorRef(private val receiver: ImeService): (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        receiver.showErrorLayout(msg, code)
    }
}
