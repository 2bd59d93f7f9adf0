/*
 * Passes its view to BaseViewModel and declares no fields or methods.
 */
package com.bradevel.loveknow.viewmodel

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView

class HomePurchasingViewModel(view: IView) : BaseViewModel(view) {

}
