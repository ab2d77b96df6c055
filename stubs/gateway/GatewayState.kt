// Stand-in for the meeting app's HTTP gateway: the in-memory state and its rules (accounts, sessions, codes, meetings, org tree, push, settings).
package gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Envelope codes; JoinMeetingActivity acts on WRONG_CAPTCHA and WRONG_JOIN_CODE. */
object Codes {
    const val WRONG_PASSWORD = 1000001
    const val WRONG_DYNAMIC_CODE = 1000002
    const val WRONG_CAPTCHA = 3000000
    const val BAD_REQUEST = 4000000
    const val UNAUTHORIZED = 4010000
    const val FORBIDDEN = 4030000
    const val NOT_FOUND = 4040000
    const val SERVER = 5000000
    const val WRONG_JOIN_CODE = 6000001
    const val MEETING_ENDED = 6000002
}

class User(
    val id: String, val account: String, val pwd: String, var name: String, var nikeName: String,
    val englishName: String, val phone: String, val departmentId: String, val gender: Int,
    val roleNames: String, val isSuperAdmin: Int, val permissions: List<String>,
    val avatar: String, // an image file beside the seed, served at this path of the gateway
)

class Session(val token: String, val userId: String, val name: String, val guest: Boolean)

class Member(val attendeeId: String, var attendeeName: String, var joinMethod: Int, val invitationTime: String) {
    var status = 0      // 1 once the member has been in the room
    var userStatus = 0  // 1 while in the room
    var firstTime = ""
    var lastTime = ""
}

class Meeting(val id: String, var name: String, var hostId: String, var hostName: String, val joinCode: String, val beginTime: String) {
    var status = 0      // 0 open, 1 ended
    var endTime = ""
    var isMute = 0
    var isHostShare = 0
    val members = LinkedHashMap<String, Member>()
}

class GatewayState(seed: JsonObject) {
    private val random = SecureRandom()
    private val company = seed.getAsJsonObject("company")
    val users: Map<String, User> = seed.getAsJsonArray("users").associate { e ->
        val o = e.asJsonObject
        fun s(n: String) = o.get(n)?.asString ?: ""
        s("id") to User(s("id"), s("account"), s("pwd"), s("name"), s("nikeName"), s("englishName"), s("phone"),
            s("departmentId"), o.get("gender")?.asInt ?: 0, s("roleNames"), o.get("isSuperAdmin")?.asInt ?: 0,
            o.getAsJsonArray("permissions")?.map { it.asString } ?: emptyList(), s("avatar"))
    }
    private val departments: List<JsonObject> = seed.getAsJsonArray("departments").map { it.asJsonObject }
    private val questionTypes: JsonArray = seed.getAsJsonArray("questionTypes")
    private val versions: JsonArray = seed.getAsJsonArray("versions")
    private val protocols: JsonArray = seed.getAsJsonArray("protocols")
    private val cos: JsonObject = seed.getAsJsonObject("cos")

    /** The gateway's own URL, set as it starts: a user's avatar is answered as a URL under it. */
    var baseUrl = ""

    private fun avatarUrl(u: User?) = if (u == null || u.avatar.isEmpty()) "" else baseUrl + u.avatar

    /** Gives the IM service each seeded user's profile, as the backend does for its accounts: name and avatar URL. */
    fun importImAccounts() = users.values.forEach { V2TIMManager.getInstance().importAccount(it.id, it.name, avatarUrl(it)) }

    private val sessions = ConcurrentHashMap<String, Session>()
    private val dynamicCodes = HashMap<String, Pair<String, Long>>()   // account -> code, expiry
    private val captchas = HashMap<String, Pair<String, Long>>()       // captchaId -> code, expiry
    val meetings = LinkedHashMap<String, Meeting>()
    private val hiddenMeetings = HashMap<String, MutableSet<String>>() // user -> meetings deleted from their list
    private val pushStatus = HashMap<String, Int>()                    // "user|registrationId" -> 0/1
    val feedback = ArrayList<Map<String, String>>()
    val settings = HashMap<String, MutableMap<String, String>>()
    val mail = MailStore(this)
    private var nextId = 1

    fun session(token: String): Session? = sessions[token]
    fun newId(prefix: String) = prefix + (nextId++)
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }
    private fun newSession(userId: String, name: String, guest: Boolean) =
        Session(UUID.randomUUID().toString().replace("-", ""), userId, name, guest).also { sessions[it.token] = it }

    // ---- auth ----

    private fun checkPassword(account: String, pwd: String): User =
        users.values.firstOrNull { it.account.equals(account.trim(), true) && it.pwd == pwd }
            ?: throw ApiError(Codes.WRONG_PASSWORD, "wrong account or password")

    /** First login step: the password is right, so a dynamic code goes out (here: the console) for step two. */
    fun checkSecret(c: Call): Any {
        val user = checkPassword(c.str("account"), c.str("pwd"))
        val code = digits(6)
        dynamicCodes[user.account] = code to System.currentTimeMillis() + 5 * 60_000
        println("[gateway] dynamic code for ${user.account}: $code")
        return mapOf("secret" to UUID.randomUUID().toString())
    }

    /** The code checkSecret issued to an account, as its owner would read it from their device. */
    fun dynamicCode(account: String): String? = dynamicCodes[account]?.first

    fun login(c: Call): Any {
        val user = checkPassword(c.str("account"), c.str("pwd"))
        val issued = dynamicCodes[user.account]
        if (issued == null || issued.second < System.currentTimeMillis() || issued.first != c.str("captchaCode").replace(" ", "")) {
            throw ApiError(Codes.WRONG_DYNAMIC_CODE, "wrong or expired dynamic code")
        }
        dynamicCodes.remove(user.account)
        return mapOf("token" to newSession(user.id, user.name, false).token)
    }

    fun loginInfo(c: Call): Any {
        val s = c.anyone()
        val u = users[s.userId] ?: return mapOf("info" to mapOf("id" to s.userId, "name" to s.name, "nikeName" to s.name))
        return mapOf("info" to mapOf(
            "id" to u.id, "name" to u.name, "nikeName" to u.nikeName, "email" to u.account, "phone" to u.phone,
            "code" to u.account, "companyId" to company.get("id").asString, "companyName" to company.get("name").asString,
            "companyLogo" to company.get("logo").asString, "departmentId" to u.departmentId, "gender" to u.gender,
            "isSuperAdmin" to u.isSuperAdmin, "roleNames" to u.roleNames, "source" to 2, "status" to 1, "avatar" to avatarUrl(u),
        ))
    }

    fun logout(c: Call): Any {
        sessions.remove(c.anyone().token)
        return emptyMap<String, Any>()
    }

    fun captcha(): Any {
        val code = digits(4)
        val id = UUID.randomUUID().toString()
        captchas[id] = code to System.currentTimeMillis() + 5 * 60_000
        return mapOf("captchaId" to id, "info" to "data:image/png;base64," + CaptchaImage.png(code))
    }

    /** The code drawn in a captcha image, as the user reads it off the screen. */
    fun captchaCode(captchaId: String): String? = captchas[captchaId]?.first

    private fun checkCaptcha(id: String, code: String) {
        // One try per image: right or wrong, the app fetches a new one.
        val issued = captchas.remove(id)
        if (issued == null || issued.second < System.currentTimeMillis() || !issued.first.equals(code.trim(), true)) {
            throw ApiError(Codes.WRONG_CAPTCHA, "wrong or expired captcha")
        }
    }

    // ---- meetings ----

    private fun meeting(id: String): Meeting = meetings[id] ?: throw ApiError(Codes.NOT_FOUND, "no such meeting")

    private fun openMeeting(id: String): Meeting = meeting(id).also { if (it.status != 0) throw ApiError(Codes.MEETING_ENDED, "the meeting has ended") }

    private fun hosted(c: Call, id: String): Meeting {
        val m = meeting(id)
        if (m.hostId != c.user().userId) throw ApiError(Codes.FORBIDDEN, "only the host may do this")
        return m
    }

    private fun addMembers(m: Meeting, list: JsonArray?) {
        list?.forEach { e ->
            val o = e.asJsonObject
            val id = o.get("attendeeId")?.asString.orEmpty()
            if (id.isEmpty() || m.members.containsKey(id)) return@forEach
            val name = o.get("attendeeName")?.asString?.takeIf { it.isNotEmpty() } ?: users[id]?.name ?: id
            m.members[id] = Member(id, name, o.get("joinMethod")?.asString?.toIntOrNull() ?: 0, now())
        }
    }

    fun saveMeeting(c: Call): Any {
        val s = c.user()
        val name = c.str("name").trim()
        if (name.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "a meeting needs a name")
        var code: String
        // Six digits: the join screen reads seven characters ("123 456") from a pasted invite and its code field
        do code = digits(6) while (meetings.values.any { it.status == 0 && it.joinCode == code })
        val m = Meeting(newId("m"), name, s.userId, users[s.userId]?.name ?: s.name, code, now())
        m.members[s.userId] = Member(s.userId, m.hostName, 0, m.beginTime)
        addMembers(m, c.json.getAsJsonArray("meetingMembersDtoList"))
        meetings[m.id] = m
        return mapOf("id" to m.id)
    }

    fun inviteMembers(c: Call): Any {
        val m = openMeeting(c.str("id"))
        if (!m.members.containsKey(c.user().userId)) throw ApiError(Codes.FORBIDDEN, "not a member of this meeting")
        addMembers(m, c.json.getAsJsonArray("meetingMembersDtoList"))
        return mapOf("id" to m.id)
    }

    private fun seconds(from: String, to: String): Long {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return if (from.isEmpty()) 0 else ((if (to.isEmpty()) Date() else f.parse(to)).time - f.parse(from).time) / 1000
    }

    private fun hms(sec: Long) = String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60)

    private fun summary(m: Meeting, viewer: String): MutableMap<String, Any> {
        val me = m.members[viewer]
        val sec = seconds(m.beginTime, m.endTime)
        return linkedMapOf(
            "id" to m.id, "name" to m.name, "hostId" to m.hostId, "hostName" to m.hostName, "joinCode" to m.joinCode,
            "companyId" to company.get("id").asString, "beginTime" to m.beginTime, "endTime" to m.endTime,
            "firstTime" to (me?.firstTime ?: ""), "duration" to sec.toString(), "durationStr" to hms(sec),
            "isHostShare" to m.isHostShare, "isMute" to m.isMute, "status" to m.status,
            "joinStatus" to (me?.status ?: 0), "userStatus" to (me?.userStatus ?: 0), "meetingMembersCout" to m.members.size,
        )
    }

    fun meetingInfo(c: Call): Any {
        val s = c.anyone()
        val m = meeting(c.query["id"].orEmpty())
        if (!m.members.containsKey(s.userId)) throw ApiError(Codes.FORBIDDEN, "not a member of this meeting")
        val info = summary(m, s.userId)
        // The details screen compares these two as strings.
        info["joinStatus"] = info["joinStatus"].toString()
        info["userStatus"] = info["userStatus"].toString()
        info["meetingMembersCout"] = info["meetingMembersCout"].toString()
        info["meetingMembersVoList"] = m.members.values.map { v ->
            val u = users[v.attendeeId]
            mapOf(
                "id" to m.id + "-" + v.attendeeId, "meetingId" to m.id, "attendeeId" to v.attendeeId, "attendeeName" to v.attendeeName,
                "avatar" to avatarUrl(u), "companyId" to company.get("id").asString,
                "departmentName" to (departments.firstOrNull { it.get("id").asString == u?.departmentId }?.get("name")?.asString ?: ""),
                "firstTime" to v.firstTime, "lastTime" to v.lastTime, "invitationTime" to v.invitationTime,
                "inRoom" to v.userStatus, "isHost" to (if (v.attendeeId == m.hostId) 1 else 0), "joinMethod" to v.joinMethod,
                "status" to v.status, "userStatus" to v.userStatus,
            )
        }
        return mapOf("info" to info)
    }

    /** status 0: open meetings the caller is in; 1: ended ones, matched by name; both newest first. */
    fun meetingList(c: Call): Any {
        val s = c.user()
        val page = c.query["pageNumber"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = c.query["pageSize"]?.toIntOrNull()?.coerceIn(1, 100) ?: 10
        val status = c.query["status"]?.toIntOrNull()
        val name = c.query["name"].orEmpty().trim()
        val hidden = hiddenMeetings[s.userId].orEmpty()
        val all = meetings.values.reversed().filter {
            it.members.containsKey(s.userId) && it.id !in hidden && (status == null || it.status == status) && it.name.contains(name, true)
        }
        return mapOf(
            "list" to all.drop((page - 1) * size).take(size).map { summary(it, s.userId) },
            "pageNation" to mapOf("pageNumber" to page.toString(), "pageSize" to size.toString(),
                "totalPages" to (all.size + size - 1) / size, "totalRecords" to all.size.toString()),
        )
    }

    private fun enter(m: Meeting, id: String, name: String, joinMethod: Int) {
        val v = m.members.getOrPut(id) { Member(id, name, joinMethod, now()) }
        v.status = 1
        v.userStatus = 1
        v.joinMethod = joinMethod
        if (v.firstTime.isEmpty()) v.firstTime = now()
        v.lastTime = now()
    }

    /** A logged-in member joins from the invitation list; anyone else needs the meeting's join code. */
    fun joinMeeting(c: Call): Any {
        val s = c.user()
        val code = c.str("joinCode").replace(" ", "")
        val m = if (c.str("meetingId").isNotEmpty()) meeting(c.str("meetingId"))
        else meetings.values.lastOrNull { it.joinCode == code } ?: throw ApiError(Codes.WRONG_JOIN_CODE, "wrong meeting code")
        if (!(m.members.containsKey(s.userId) && code.isEmpty()) && m.joinCode != code) throw ApiError(Codes.WRONG_JOIN_CODE, "wrong meeting code")
        if (m.status != 0) throw ApiError(Codes.MEETING_ENDED, "the meeting has ended")
        enter(m, s.userId, users[s.userId]?.name ?: s.name, c.str("joinMethod").toIntOrNull() ?: 0)
        return mapOf("id" to m.id, "hostId" to m.hostId, "token" to s.token)
    }

    /** Join by code (and the link's meeting id), after the captcha; a guest gets a session for the meeting. */
    fun linkJoinMeeting(c: Call): Any {
        checkCaptcha(c.str("captchaId"), c.str("captchaCode"))
        val code = c.str("joinCode").replace(" ", "")
        val m = meetings.values.lastOrNull { it.joinCode == code && (c.str("meetingId").isEmpty() || it.id == c.str("meetingId")) }
            ?: throw ApiError(Codes.WRONG_JOIN_CODE, "wrong meeting code")
        if (m.status != 0) throw ApiError(Codes.MEETING_ENDED, "the meeting has ended")
        val s = c.session?.takeUnless { it.guest }
            ?: newSession(c.str("attendeeId").ifEmpty { newId("guest") }, c.str("attendeeName").ifEmpty { "Guest" }, true)
                .also { V2TIMManager.getInstance().importAccount(it.userId, it.name, "") } // the guest's IM profile
        enter(m, s.userId, users[s.userId]?.name ?: s.name, c.str("joinMethod").toIntOrNull() ?: 1)
        return mapOf("id" to m.id, "hostId" to m.hostId, "token" to s.token)
    }

    /** Sets a member's in-room state (1 back in, 0 out); a member for themselves, or the host. */
    fun leaveMeeting(c: Call): Any {
        val s = c.anyone()
        val m = meeting(c.str("meetingId"))
        val id = c.str("attendeeId").ifEmpty { s.userId }
        if (id != s.userId && m.hostId != s.userId) throw ApiError(Codes.FORBIDDEN, "only the host may do this")
        val v = m.members[id] ?: throw ApiError(Codes.NOT_FOUND, "not a member of this meeting")
        if (c.str("userStatus") == "1") {
            if (m.status != 0) throw ApiError(Codes.MEETING_ENDED, "the meeting has ended")
            enter(m, id, v.attendeeName, v.joinMethod)
        } else {
            v.userStatus = 0
            v.lastTime = now()
        }
        return emptyMap<String, Any>()
    }

    fun closeMeeting(c: Call): Any {
        val m = hosted(c, c.str("id"))
        if (m.status == 0) {
            m.status = 1
            m.endTime = now()
            m.members.values.filter { it.userStatus == 1 }.forEach { it.userStatus = 0; it.lastTime = m.endTime }
        }
        return emptyMap<String, Any>()
    }

    fun updateMeeting(c: Call): Any {
        val m = hosted(c, c.str("id"))
        c.str("name").trim().takeIf { it.isNotEmpty() }?.let { m.name = it }
        c.str("isHostShare").toIntOrNull()?.let { m.isHostShare = it }
        c.str("isMute").toIntOrNull()?.let { m.isMute = it }
        return emptyMap<String, Any>()
    }

    fun setHostUser(c: Call): Any {
        val m = hosted(c, c.str("meetingId"))
        if (c.str("oldHostId").isNotEmpty() && c.str("oldHostId") != m.hostId) throw ApiError(Codes.BAD_REQUEST, "oldHostId is not the host")
        val v = m.members[c.str("newHostId")] ?: throw ApiError(Codes.NOT_FOUND, "the new host is not a member")
        m.hostId = v.attendeeId
        m.hostName = v.attendeeName
        return emptyMap<String, Any>()
    }

    fun deleteMeetingMinutes(c: Call): Any {
        val s = c.user()
        if (c.str("attendeeId").isNotEmpty() && c.str("attendeeId") != s.userId) throw ApiError(Codes.FORBIDDEN, "not your meeting list")
        val ids = c.json.getAsJsonArray("meetingIds")?.map { it.asString }.orEmpty()
        if (ids.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no meeting chosen")
        ids.forEach { meeting(it) }
        hiddenMeetings.getOrPut(s.userId) { HashSet() }.addAll(ids)
        return emptyMap<String, Any>()
    }

    // ---- organisation, push, system ----

    fun departmentTree(c: Call): Any {
        c.user()
        fun node(d: JsonObject): Map<String, Any> {
            val id = d.get("id").asString
            val children = departments.filter { it.get("parentId").asString == id }.map { node(it) }
            val members = users.values.filter { it.departmentId == id }.map {
                mapOf("departmentId" to id, "departmentName" to d.get("name").asString, "englishName" to it.englishName,
                    "id" to it.id, "name" to it.name, "nikeName" to it.nikeName, "status" to 1)
            }
            return mapOf("id" to id, "code" to d.get("code").asString, "name" to d.get("name").asString,
                "parentId" to d.get("parentId").asString, "companyId" to company.get("id").asString,
                "children" to children, "userList" to members, "mUserList" to emptyList<Any>(),
                "userNumber" to members.size + children.sumOf { it["userNumber"] as Int })
        }
        return mapOf("list" to departments.filter { d -> departments.none { it.get("id").asString == d.get("parentId").asString } }.map { node(it) })
    }

    fun permissions(c: Call): Any = mapOf("list" to users[c.user().userId]!!.permissions)

    fun bindPush(c: Call): Any {
        val s = c.user()
        val reg = c.str("jgRegistrationId")
        if (reg.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no registration id")
        if (c.str("userId").isNotEmpty() && c.str("userId") != s.userId) throw ApiError(Codes.FORBIDDEN, "not your device")
        pushStatus.putIfAbsent("${s.userId}|$reg", 1)
        return emptyMap<String, Any>()
    }

    fun getPushStatus(c: Call): Any = mapOf("pushStatus" to (pushStatus["${c.user().userId}|${c.query["jgRegistrationId"].orEmpty()}"] ?: 0))

    /** The settings switch flips the device's push on or off (binding it, on, if it wasn't). */
    fun updatePushStatus(c: Call): Any {
        val key = "${c.user().userId}|${c.query["jgRegistrationId"].orEmpty()}"
        pushStatus[key] = 1 - (pushStatus[key] ?: 0)
        return mapOf("pushStatus" to pushStatus[key])
    }

    fun versions(c: Call): Any {
        val type = c.query["type"]?.toIntOrNull()
        val list = versions.map { it.asJsonObject }.filter { type == null || it.get("type").asInt == type }.sortedByDescending { it.get("createTime").asString }
        return mapOf("list" to list, "pageNation" to mapOf("pageNumber" to "1", "pageSize" to list.size.toString(),
            "totalPages" to 1, "totalRecords" to list.size.toString()))
    }

    fun protocols(): Any = protocols

    fun questionTypes(c: Call): Any {
        c.user()
        val type = c.query["type"]?.toIntOrNull()
        return mapOf("list" to questionTypes.map { it.asJsonObject }.filter { type == null || it.get("type").asInt == type }
            .map { it.deepCopy().apply { addProperty("companyId", company.get("id").asString) } })
    }

    fun saveFeedback(c: Call): Any {
        val s = c.user()
        if (c.str("description").isBlank()) throw ApiError(Codes.BAD_REQUEST, "describe the problem")
        if (questionTypes.none { it.asJsonObject.get("id").asString == c.str("questionTypeId") }) throw ApiError(Codes.BAD_REQUEST, "no such question type")
        val id = newId("f")
        feedback.add(mapOf("id" to id, "userId" to s.userId, "description" to c.str("description"), "questionTypeId" to c.str("questionTypeId"),
            "imagePath" to c.str("imagePath"), "contactDetails" to c.str("contactDetails"), "source" to c.str("source"), "createTime" to now()))
        return mapOf("id" to id)
    }

    /** Temporary COS credentials for the caller, valid 30 minutes, under the bucket's key prefix. */
    fun cosSign(c: Call): Any {
        c.user()
        val start = System.currentTimeMillis() / 1000
        val expired = start + 1800
        // tmpSecretId, tmpSecretKey and sessionToken below are random strings made up on each
        // call, so COS refuses any request signed with them, unlike the STS credentials a real
        // gateway issues.
        return mapOf("info" to mapOf(
            "bucket" to cos.get("bucket").asString, "region" to cos.get("region").asString, "host" to cos.get("host").asString,
            "keyPrefix" to cos.get("keyPrefix").asString, "expiredTime" to expired,
            "config" to mapOf("startTime" to start, "expiredTime" to expired, "requestId" to UUID.randomUUID().toString(),
                "expiration" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(Date(expired * 1000)),
                "credentials" to mapOf("tmpSecretId" to "tmp" + digits(16), "tmpSecretKey" to UUID.randomUUID().toString(),
                    "sessionToken" to UUID.randomUUID().toString())),
        ))
    }

    // ---- user settings ----

    fun editSettings(c: Call): Any {
        val s = c.user()
        val known = setOf("re_content", "re_fw", "msg_tip", "mail_sign")
        val given = c.json.keySet()
        if (given.isEmpty() || !known.containsAll(given)) throw ApiError(Codes.BAD_REQUEST, "unknown setting")
        given.forEach { settings.getOrPut(s.userId) { HashMap() }[it] = c.str(it) }
        return settings[s.userId]!!
    }

    fun editName(c: Call): Any {
        val name = c.str("name").trim()
        if (name.isEmpty() || name.length > 30) throw ApiError(Codes.BAD_REQUEST, "a name has 1 to 30 characters")
        users[c.user().userId]!!.nikeName = name
        return emptyMap<String, Any>()
    }
}
