// Stand-in for the meeting app's HTTP gateway: the mail and mail-folder endpoints (mail goes between the seeded accounts, in memory).
package gateway

import com.google.gson.JsonArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Mail(
    val id: Int, var mailbox: String, val fromAddress: String, val fromName: String, val to: List<Map<String, String>>,
    val cc: List<Map<String, String>>, val subject: String, val body: String, val urgent: Boolean,
    val confirmReadingTo: Boolean, val attach: List<Map<String, String>>,
) {
    val date = System.currentTimeMillis()
    var seen = false
    var flagged = false
    var replied = false
    val tags = HashSet<String>()
}

class MailStore(private val state: GatewayState) {
    private val system = linkedMapOf("INBOX" to "Inbox", "Drafts" to "Drafts", "Sent" to "Sent", "Junk" to "Junk", "Trash" to "Trash")
    private val folders = HashMap<String, MutableList<String>>()
    private val mails = HashMap<String, MutableList<Mail>>()
    private var nextId = 1

    private fun owner(c: Call): User = state.users[c.user().userId]!!
    private fun box(c: Call) = mails.getOrPut(owner(c).id) { ArrayList() }
    private fun customs(c: Call) = folders.getOrPut(owner(c).id) { ArrayList() }
    private fun exists(c: Call, mailbox: String) = mailbox in system || mailbox in customs(c)
    private fun text(html: String) = html.replace(Regex("<[^>]*>"), "").trim()
    private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))

    private fun find(c: Call, id: Int, mailbox: String? = null): Mail =
        box(c).firstOrNull { it.id == id && (mailbox.isNullOrEmpty() || it.mailbox == mailbox) } ?: throw ApiError(Codes.NOT_FOUND, "no such mail")

    private fun chosen(c: Call): List<Mail> {
        val ids = c.json.getAsJsonArray("mailIds")?.map { it.asJsonObject } ?: emptyList()
        if (ids.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no mail chosen")
        return ids.map { find(c, it.get("id").asInt, it.get("mailbox")?.asString) }
    }

    private fun addresses(a: JsonArray?) = a?.map { e ->
        val o = e.asJsonObject
        val user = o.get("username")?.asString ?: o.get("address")?.asString ?: ""
        mapOf("nickname" to (o.get("nickname")?.asString ?: user), "username" to user)
    }?.filter { it["username"]!!.isNotEmpty() } ?: emptyList()

    fun list(c: Call): Any {
        val mailbox = c.str("mailbox").ifEmpty { "INBOX" }
        if (!exists(c, mailbox)) throw ApiError(Codes.NOT_FOUND, "no such folder")
        val search = c.str("searchValue").trim()
        val all = box(c).filter { it.mailbox == mailbox && (it.subject.contains(search, true) || it.fromAddress.contains(search, true)) }.sortedByDescending { it.date }
        val page = c.str("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val per = 20
        return mapOf(
            "currentPage" to page, "perPage" to per.toString(), "total" to all.size, "pageCount" to (all.size + per - 1) / per,
            "unRead" to all.count { !it.seen },
            "data" to all.drop((page - 1) * per).take(per).map { m ->
                mapOf("mail_uid" to m.id, "mailbox" to m.mailbox, "from_address" to m.fromAddress, "from_name" to m.fromName,
                    "subject" to m.subject, "textHtml" to m.body, "textPlain" to text(m.body), "hasAtta" to m.attach.isNotEmpty(),
                    "is_seen" to (if (m.seen) 1 else 0), "flagged" to (if (m.flagged) 1 else 0), "is_reply" to m.replied,
                    "size" to "${m.body.length} B", "to" to m.to, "u_date" to m.date / 1000, "format_date" to format(m.date))
            },
        )
    }

    fun details(c: Call): Any {
        val m = find(c, c.str("mailId").toIntOrNull() ?: -1, c.str("mailbox"))
        m.seen = true
        val same = box(c).filter { it.mailbox == m.mailbox }.sortedByDescending { it.date }
        val i = same.indexOf(m)
        return mapOf(
            "id" to m.id, "dbId" to m.id, "mailbox" to m.mailbox, "fromAddress" to m.fromAddress, "fromName" to m.fromName,
            "to" to m.to, "cc" to m.cc, "reply" to listOf(mapOf("nickname" to m.fromName, "username" to m.fromAddress)),
            "subject" to m.subject, "textHtml" to m.body, "textPlain" to text(m.body), "seen" to true, "flagged" to m.flagged,
            "confirmReadingTo" to m.confirmReadingTo, "receipt" to m.confirmReadingTo, "size" to "${m.body.length} B",
            "date" to format(m.date), "format_date" to format(m.date), "ndate" to m.date / 1000, "message_id" to "<${m.id}@gateway>",
            "attach" to m.attach, "pre_id" to (same.getOrNull(i - 1)?.id ?: 0), "next_id" to (same.getOrNull(i + 1)?.id ?: 0),
        )
    }

    private fun compose(c: Call, mailbox: String): Mail {
        val me = owner(c)
        val attach = c.json.getAsJsonArray("attach")?.map { e -> e.asJsonObject.entrySet().associate { it.key to it.value.asString } } ?: emptyList()
        return Mail(nextId++, mailbox, me.account, c.str("sendNickname").ifEmpty { me.nikeName }, addresses(c.json.getAsJsonArray("recs")),
            addresses(c.json.getAsJsonArray("ccs")), c.str("subject"), c.str("body"), c.str("urgent") == "true",
            c.str("confirmReadingTo") == "true", attach)
    }

    /** Keeps a draft (a new one, or in place of the draft mailId names). */
    fun saveDraft(c: Call): Any {
        c.str("mailId").toIntOrNull()?.let { id -> box(c).removeIf { it.id == id && it.mailbox == "Drafts" } }
        val m = compose(c, "Drafts").also { it.seen = true }
        box(c).add(m)
        return mapOf("mailId" to m.id)
    }

    /** Files a copy in Sent and delivers one to each recipient that is an account here. */
    fun send(c: Call): Any {
        val m = compose(c, "Sent").also { it.seen = true }
        if (m.to.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no recipient")
        c.str("mailId").toIntOrNull()?.let { id ->
            box(c).removeIf { it.id == id && it.mailbox == "Drafts" }
            box(c).firstOrNull { it.id == id }?.replied = true
        }
        box(c).add(m)
        (m.to + m.cc).map { it["username"]!! }.distinct().forEach { address ->
            val user = state.users.values.firstOrNull { it.account.equals(address, true) } ?: return@forEach
            mails.getOrPut(user.id) { ArrayList() }.add(Mail(nextId++, "INBOX", m.fromAddress, m.fromName, m.to, m.cc, m.subject, m.body, m.urgent, m.confirmReadingTo, m.attach))
        }
        return mapOf("mailId" to m.id)
    }

    /** The prefilled reply, reply-all or forward of a mail, signed with the user's mail signature. */
    fun replyDefault(c: Call): Any {
        val me = owner(c)
        val m = find(c, c.str("mailId").toIntOrNull() ?: -1, c.str("mailbox"))
        val type = c.str("type")
        val from = mapOf("nickname" to m.fromName, "username" to m.fromAddress)
        val recs = when (type) {
            "forward" -> emptyList()
            "replyAll" -> (listOf(from) + m.to).filter { it["username"] != me.account }.distinctBy { it["username"] }
            else -> listOf(from)
        }
        val prefix = if (type == "forward") "Fw: " else "Re: "
        val sign = state.settings[me.id]?.get("mail_sign").orEmpty()
        return mapOf(
            "mailId" to m.id, "mailbox" to m.mailbox, "type" to type, "sender" to me.account, "recs" to recs,
            "ccs" to (if (type == "replyAll") m.cc.filter { it["username"] != me.account } else emptyList()),
            "subject" to prefix + m.subject, "content" to "$sign<br><br>---<br>${m.fromName} &lt;${m.fromAddress}&gt;:<br>${m.body}",
            "attach" to (if (type == "forward") m.attach else emptyList()),
        )
    }

    /** Sends the read receipt a mail asked for back to its sender. */
    fun receipt(c: Call): Any {
        val me = owner(c)
        val m = find(c, c.str("mailId").toIntOrNull() ?: -1, c.str("mailbox"))
        if (!m.confirmReadingTo) throw ApiError(Codes.BAD_REQUEST, "no read receipt was asked for")
        val sender = state.users.values.firstOrNull { it.account.equals(m.fromAddress, true) }
        if (sender != null) {
            mails.getOrPut(sender.id) { ArrayList() }.add(Mail(nextId++, "INBOX", me.account, me.nikeName,
                listOf(mapOf("nickname" to m.fromName, "username" to m.fromAddress)), emptyList(), "Read: " + m.subject,
                "${me.nikeName} read your mail \"${m.subject}\".", false, false, emptyList()))
        }
        return emptyMap<String, Any>()
    }

    /** seen and flagged set the mail's flags; any other tag is kept as a label. */
    fun tag(c: Call, on: Boolean): Any {
        val tag = c.str("tag").trim().trimStart('\\').lowercase()
        if (tag.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no tag")
        chosen(c).forEach { m ->
            when (tag) {
                "seen" -> m.seen = on
                "flagged" -> m.flagged = on
                else -> if (on) m.tags.add(tag) else m.tags.remove(tag)
            }
        }
        return emptyMap<String, Any>()
    }

    fun translate(c: Call): Any {
        val m = find(c, c.str("mailId").toIntOrNull() ?: -1, c.str("mailbox"))
        // No translation engine here: only a same-language request can be answered.
        if (c.str("source") != c.str("target")) throw ApiError(Codes.SERVER, "translation is not available")
        return mapOf("content" to m.body)
    }

    fun move(c: Call): Any {
        val target = c.str("forgetMailbox")
        if (!exists(c, target)) throw ApiError(Codes.NOT_FOUND, "no such folder")
        chosen(c).forEach { it.mailbox = target }
        return emptyMap<String, Any>()
    }

    /** Deleting moves mail to Trash; deleting it there removes it. */
    fun delete(c: Call): Any {
        chosen(c).forEach { m -> if (m.mailbox == "Trash") box(c).remove(m) else m.mailbox = "Trash" }
        return emptyMap<String, Any>()
    }

    fun folderList(c: Call): Any {
        fun entry(mailbox: String, name: String, deletable: Boolean): Map<String, Any> {
            val inBox = box(c).filter { it.mailbox == mailbox }
            return mapOf("mailbox" to mailbox, "name" to name, "nmsgs" to inBox.size, "unread" to inBox.count { !it.seen },
                "allow_del" to deletable, "children" to emptyList<Any>())
        }
        val others = customs(c).map { entry(it, it, true) }
        return mapOf("list" to system.map { entry(it.key, it.value, false) } + mapOf(
            "mailbox" to "other", "name" to "Folders", "nmsgs" to others.sumOf { it["nmsgs"] as Int },
            "unread" to others.sumOf { it["unread"] as Int }, "allow_del" to false, "children" to others))
    }

    private fun newName(c: Call, name: String): String {
        val n = name.trim()
        if (n.isEmpty() || n.length > 40) throw ApiError(Codes.BAD_REQUEST, "a folder name has 1 to 40 characters")
        if (exists(c, n) || n == "other") throw ApiError(Codes.BAD_REQUEST, "that folder exists")
        return n
    }

    fun addFolder(c: Call): Any {
        customs(c).add(newName(c, c.str("boxName")))
        return emptyMap<String, Any>()
    }

    fun renameFolder(c: Call): Any {
        val old = c.str("oldName")
        if (old !in customs(c)) throw ApiError(Codes.NOT_FOUND, "no such folder")
        val n = newName(c, c.str("newName"))
        customs(c)[customs(c).indexOf(old)] = n
        box(c).filter { it.mailbox == old }.forEach { it.mailbox = n }
        return emptyMap<String, Any>()
    }

    /** A folder's mail goes to Trash with it. */
    fun deleteFolder(c: Call): Any {
        val name = c.str("boxName")
        if (!customs(c).remove(name)) throw ApiError(Codes.NOT_FOUND, "no such folder")
        box(c).filter { it.mailbox == name }.forEach { it.mailbox = "Trash" }
        return emptyMap<String, Any>()
    }
}
