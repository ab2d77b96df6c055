package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

/**
 * 邮件附件
 *
 */
@Keep
data class AttachmentBean(
        val fileName: String = "", //文件名称
        val fileNameServer: String = "", //服务器的文件名称
        val fileSize: Long = -1, //文件大小(bytes)
        val fileFormatSize: String = "", //文件转换后的大小，例如123456KB等
        val fileSizeServerFormat: String = "", //服务器文件大小转换格式 比如1024KB
        val fileSizeServer: Long = 0L, //服务器文件大小
        val fileType: String = "", //附件类型
        val tag: String = "", //tag 打标附件文件（图片等等）

        var cosUrl: String = "" //生成后的Url链接
)
