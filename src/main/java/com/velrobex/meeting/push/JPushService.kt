/*
 * Subclass of JCommonService adding no members; all behavior is inherited.
 */
package com.velrobex.meeting.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {

}
