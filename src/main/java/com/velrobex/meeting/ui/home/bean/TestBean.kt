/*
 * Holds a name with visible and checked flags, extending data binding's BaseObservable.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
data class TestBean (
    val name: String = "", var visible: Boolean=false,var checked: Boolean=false

) :BaseObservable()
