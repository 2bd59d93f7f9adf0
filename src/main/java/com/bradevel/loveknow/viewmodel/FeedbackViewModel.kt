/*
 * Subclasses BaseViewModel with its view and adds no members of its own.
 */
package com.bradevel.loveknow.viewmodel

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView

class FeedbackViewModel(view: IView) : BaseViewModel(view) {

}
