/*
 * Carries a mutable list of contact items; equality compares list contents.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep
import com.velrobex.meeting.ui.contacts.bean.ContactsListBean

@Keep
data class ChooseContactsEventBean(val contactsListBean:ArrayList<ContactsListBean.ContactsListBeanItem>)
